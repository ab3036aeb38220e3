// Stand-in for androidx.datastore.core's State family under descriptive names (State, Data, ReadException, UnInitialized, Final), as members of the M0.g0_2 family.
package app.device2

/** A data store's state. */
interface DataStoreState

/** Data: the current value, its hash code, and the version it was read at. */
class DataStoreValue(value: Any?, hashCode: Int, version: Int) : M0.d_2(value, hashCode, version), DataStoreState

/** ReadException: reading failed with exception. */
class DataStoreFailure(version: Int, @JvmField val exception: Throwable) : M0.g0_2(version), DataStoreState

/** UnInitialized: nothing read yet. */
object DataStoreEmpty : M0.g0_2(-1), DataStoreState

/** Final: the store was closed, with finalException. */
class DataStoreError(@JvmField val finalException: Throwable) : M0.g0_2(Int.MAX_VALUE), DataStoreState
