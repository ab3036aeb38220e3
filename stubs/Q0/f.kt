// Stand-in for androidx.datastore.preferences.core.Preferences.Key under its shortened name; hands on to the real key.
package Q0

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

class f(@JvmField val key: Preferences.Key<*>) {
    /** The key's name under its shortened name. */
    @JvmField
    val a: String = key.name

    fun name(): String = key.name

    override fun equals(other: Any?): Boolean = other is f && other.key == key

    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = key.name

    companion object {
        @JvmStatic
        fun longKey(name: String): f = f(longPreferencesKey(name))

        @JvmStatic
        fun stringKey(name: String): f = f(stringPreferencesKey(name))
    }
}
