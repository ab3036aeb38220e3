// Stand-in for androidx.datastore.core.DataStore<Preferences> under its shortened name; hands on to a real preferences DataStore.
package M0

import Q0.c_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class g_2(@JvmField val store: DataStore<Preferences>) {
    /** edit(transform): the transform gets the mutable preferences; gives the preferences written. */
    @Suppress("UNCHECKED_CAST")
    suspend fun edit(transform: Any): c_2 {
        val block = transform as suspend (Any?) -> Any?
        return c_2(store.edit { prefs -> block(c_2(prefs)) })
    }

    /** The current preferences (data.first()). */
    suspend fun current(): c_2 = c_2(store.data.first())
}
