// Stand-in for firebase-common's JavaDataStorage putSync body under a shortened name: kind 4 writes value under key in the storage's preferences DataStore (runBlocking block).
package camera

import M0.g_2
import Q0.c_2
import Q0.f

class PreferenceWriteTask(
    @JvmField val storage: Any,
    @JvmField val key: f,
    @JvmField val value: Any?,
    @JvmField val completion: Any?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {
    /** The storage's public dataStore field (a M0.g_2). */
    private fun dataStore(): g_2 = storage.javaClass.getField("dataStore").get(storage) as g_2

    override suspend fun invoke(scope: Any?): Any? {
        // Every kind is the put of one value: set it inside an edit and give the new preferences.
        return dataStore().edit(EditValue(key, value))
    }

    private class EditValue(val key: f, val value: Any?) : suspend (Any?) -> Any? {
        override suspend fun invoke(preferences: Any?): Any? {
            (preferences as c_2).e(key, value)
            return Unit
        }
    }
}
