// Stand-in for androidx.datastore.core's DataStoreImpl read internals under a descriptive name: attempt = read the data (under the lock when asked), delayer = the version from the coordinator, fallback = the cached value.
package app.device2

import kotlinx.coroutines.Deferred

interface Flags {
    /** Reads the current data; with requireLock the read holds the inter-process lock. */
    suspend fun attempt(requireLock: Boolean): DataStoreState

    /** The version the coordinator reports (read under the lock). */
    fun delayer(): Deferred<Int>

    /** The value read last, or null when none was read. */
    suspend fun fallback(): Any?
}
