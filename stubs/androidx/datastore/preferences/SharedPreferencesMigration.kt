// Stand-in for androidx.datastore.preferences.SharedPreferencesMigration (Android-only part of the data store): its checks and copy are the project's bodies (SuspendLambdaImpl case 13, SuspendTask kind 3).
package androidx.datastore.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.datastore.CacheState
import app.datastore.PreferenceKey
import app.prefs.PrefsSnapshot
import camera.SuspendLambdaImpl
import devices.SuspendTask
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Moves the entries of the SharedPreferences file [name] (all, or only [keysToMigrate]) into the data store once. */
class SharedPreferencesMigration(
    private val context: Context,
    private val name: String,
    private val keysToMigrate: Set<String> = P0.l_2.a,
) : DataMigration<Preferences> {
    /**
     * The SharedPreferences file is opened as soon as the migration is built, whereas the library
     * opens it lazily on first use.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val keySet: MutableSet<String>? = if (keysToMigrate === P0.l_2.a) null else keysToMigrate.toMutableSet()

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val lambda = SuspendLambdaImpl(keysToMigrate, null as G5.d_2?, 13)
        val wanted = suspendCoroutineUninterceptedOrReturn<Any?> { lambda.f(Q0.c_2(currentData), G5.d_2.wrap(it)) }
        if (wanted != true) return false
        return keySet?.any(prefs::contains) ?: prefs.all.isNotEmpty()
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val current = CacheState(currentData.asMap().entries.associateTo(LinkedHashMap()) { PreferenceKey(it.key.name) to it.value }, true)
        val migrated = suspendCoroutineUninterceptedOrReturn<Any?> {
            SuspendTask(3, null).invoke(PrefsSnapshot(prefs, keySet), current, it)
        } as CacheState
        val result = mutablePreferencesOf()
        for ((key, value) in migrated.getPreferences()) {
            val keyName = (key as PreferenceKey).name
            when (value) {
                is Boolean -> result[booleanPreferencesKey(keyName)] = value
                is Float -> result[floatPreferencesKey(keyName)] = value
                is Double -> result[doublePreferencesKey(keyName)] = value
                is Int -> result[intPreferencesKey(keyName)] = value
                is Long -> result[longPreferencesKey(keyName)] = value
                is String -> result[stringPreferencesKey(keyName)] = value
                is Set<*> -> result[stringSetPreferencesKey(keyName)] = value.map { it as String }.toSet()
            }
        }
        return result.toPreferences()
    }

    /** Removes the moved entries from the SharedPreferences, and the file once it is empty. */
    override suspend fun cleanUp() {
        val editor = prefs.edit()
        if (keySet == null) editor.clear() else keySet.forEach { editor.remove(it) }
        check(editor.commit()) { "Unable to delete migrated keys from SharedPreferences." }
        // Context.deleteSharedPreferences is called on every Android version, whereas the library
        // calls it only from API 24 on and deletes the file and its backup itself below that.
        if (prefs.all.isEmpty()) context.deleteSharedPreferences(name)
        keySet?.clear()
    }
}
