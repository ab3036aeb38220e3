// Stand-in for androidx DataStore's Preferences.edit under a shortened name: hands on to the preferences data store's edit.
package app.config

import app.jobs.suspendVia
import kotlin.coroutines.Continuation

object PreferenceEditing {
    @JvmStatic
    fun edit(dataStore: Any?, block: Any?, continuation: Continuation<*>): Any? = suspendVia(continuation) {
        (dataStore as M0.g_2).edit(block!!)
    }
}
