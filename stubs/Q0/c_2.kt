// Stand-in for androidx.datastore.preferences.core.(Mutable)Preferences under its shortened name: e = set, a = asMap; hands on to the real preferences.
package Q0

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class c_2(@JvmField val preferences: Preferences) {
    /** set(key, value): only on the mutable preferences of an edit. */
    @Suppress("UNCHECKED_CAST")
    fun e(key: f, value: Any?) {
        val mutable = preferences as? MutablePreferences
            ?: throw IllegalStateException("Preferences can only be changed inside edit")
        if (value == null) mutable.remove(key.key) else mutable[key.key as Preferences.Key<Any>] = value
    }

    /** asMap, keyed by the shortened keys. */
    fun a(): Map<f, Any> = preferences.asMap().mapKeys { f(it.key) }

    /** get(key). */
    fun b(key: f): Any? = preferences[key.key]

    /** checkNotFrozen: only the mutable preferences of an edit may change. */
    fun b() {
        mutable()
    }

    /** remove(key). */
    fun d(key: f): Any? = mutable().remove(key.key)

    /** The preferences map under its shortened name: a live view whose changes (clear, remove) reach the preferences. */
    @JvmField
    val a: MutableMap<Any?, Any?> = object : java.util.AbstractMap<Any?, Any?>() {
        override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
            get() = java.util.LinkedHashMap<Any?, Any?>(preferences.asMap()).entries

        override fun clear() {
            mutable().clear()
        }

        override fun remove(key: Any?): Any? = (key as? Preferences.Key<*>)?.let { mutable().remove(it) }
    }

    private fun mutable(): MutablePreferences = preferences as? MutablePreferences
        ?: throw IllegalStateException("Preferences can only be changed inside edit")

    override fun toString(): String = preferences.toString()
}
