// Stand-in for a mutex-guarded section (kotlinx Mutex.withLock): run executes a permit's block under the lock.
package app.gate

import app.jobs.suspendVia
import app.sync.Permit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConnectionGate(@JvmField val mutex: Mutex = Mutex()) {
    fun run(permit: Permit, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        mutex.withLock { permit.block() }
    }
}
