// Stand-in for androidx.datastore.preferences' preferencesDataStore(name, corruptionHandler, produceMigrations) delegate under a shortened name: a(...) = the delegate, its a(context, property) = getValue; hands on to PreferenceDataStoreFactory.
package E2

import M0.g_2
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.File

class q5_2(
    @JvmField val name: String,
    @JvmField val corruptionHandler: Any?,
    @JvmField val produceMigrations: Any?,
) {
    private var instance: g_2? = null

    /** getValue(context, property): one store per delegate, in the app's files/datastore directory. */
    @Suppress("UNCHECKED_CAST")
    fun a(context: Context, property: Any?): g_2 = synchronized(this) {
        instance ?: run {
            val app = context.applicationContext ?: context
            val produceNew = corruptionHandler as? (Any?) -> Any?
            val handler = ReplaceFileCorruptionHandler<Preferences> { e ->
                (produceNew?.invoke(e) as? Preferences) ?: emptyPreferences()
            }
            val migrations = (produceMigrations as? (Any?) -> Any?)?.invoke(app) as? List<androidx.datastore.core.DataMigration<Preferences>>
                ?: emptyList()
            g_2(PreferenceDataStoreFactory.create(handler, migrations) {
                File(File(app.filesDir, "datastore"), "$name.preferences_pb")
            }).also { instance = it }
        }
    }

    companion object {
        /** preferencesDataStore$default(name, corruptionHandler, produceMigrations, mask). */
        @JvmStatic
        fun a(name: String, corruptionHandler: Any?, produceMigrations: Any?, mask: Int): q5_2 =
            q5_2(name, corruptionHandler, produceMigrations)
    }
}
