package app.device

import androidx.datastore.preferences.core.emptyPreferences

/**
 * The callbacks CacheStore hands to its preferences data store: [kind] 0 replaces a corrupted file
 * with empty preferences, kind 1 gives the migrations to run on first use (none).
 */
class DataStoreCallbacks(@JvmField val store: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> emptyPreferences()
        else -> emptyList<Any>()
    }
}
