// The shared_preferences plugin's data store: one preferences DataStore per application (file datastore/FlutterSharedPreferences.preferences_pb).
package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import java.util.concurrent.ConcurrentHashMap

private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

/** The plugin's preferences store in this context's files directory, made once per directory. */
val Context.dataStore: DataStore<Preferences>
    get() {
        val dir = applicationContext?.filesDir ?: filesDir
        return stores.getOrPut(dir.absolutePath) {
            PreferenceDataStoreFactory.create(produceFile = { File(dir, "datastore/FlutterSharedPreferences.preferences_pb") })
        }
    }
