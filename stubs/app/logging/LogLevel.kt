// Stand-in for co.touchlab.kermit.Severity under a descriptive name; same constants in the same order, mapped to kermit's.
package app.logging

import co.touchlab.kermit.Severity

enum class LogLevel {
    Verbose, Debug, Info, Warn, Error, Assert;

    fun toSeverity(): Severity = Severity.valueOf(name)

    companion object {
        @JvmStatic
        fun of(severity: Severity): LogLevel = valueOf(severity.name)
    }
}
