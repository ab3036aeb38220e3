// Stand-in for androidx.datastore.preferences' MutablePreferences under a descriptive name: the preferences map, frozen once read-only.
package app.datastore

class CacheState(@JvmField val preferences: MutableMap<Any?, Any?>, private val frozen: Boolean) {

    fun getPreferences(): MutableMap<Any?, Any?> = preferences

    /** set(key, value); a null value removes the key. */
    fun put(key: Any?, value: Any?) {
        check(!frozen) { "Do mutate preferences once returned to DataStore." }
        if (value == null) preferences.remove(key) else preferences[key] = value
    }

    override fun toString(): String = preferences.toString()
}
