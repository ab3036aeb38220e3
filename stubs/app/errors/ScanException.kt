// Stand-in for Kable's UnmetRequirementException: the unmet requirement and a message.
package app.errors

import app.platform.bridge.ScanError

class ScanException(@JvmField val reason: ScanError, message: String) : IllegalStateException(message)
