// The shared_preferences plugin's data store: one preferences DataStore per application (file datastore/FlutterSharedPreferences.preferences_pb),
// which takes over the entries of the SharedPreferences file FlutterSharedPreferences once, when it is first read.
package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** The SharedPreferences file of the plugin's legacy API, and the data store's name. */
const val SHARED_PREFERENCES_NAME = "FlutterSharedPreferences"

private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

/** The plugin's preferences store in this context's files directory, made once per directory. */
val Context.dataStore: DataStore<Preferences>
    get() {
        val dir = applicationContext?.filesDir ?: filesDir
        return stores.getOrPut(dir.absolutePath) {
            val migrations = listOf(SharedPreferencesMigration(applicationContext ?: this, SHARED_PREFERENCES_NAME))
            PreferenceDataStoreFactory.create(migrations = migrations, produceFile = { File(dir, "datastore/$SHARED_PREFERENCES_NAME.preferences_pb") })
        }
    }
