// Stand-in for androidx DataStore's write-actor Message.Update: the transform and the deferred that gets its result.
package app.datastore

import kotlinx.coroutines.CompletableDeferred

class DataMessage(@JvmField val transform: suspend (Any?) -> Any?, @JvmField val ack: CompletableDeferred<Any?> = CompletableDeferred())
