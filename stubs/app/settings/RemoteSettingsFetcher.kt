// Stand-in for Firebase Sessions' RemoteSettings: the settings cache and its clock, and the fetch from the settings server
// stand-in (server: its JSON answer, null when it cannot be reached).
package app.settings

import kotlin.coroutines.Continuation

class RemoteSettingsFetcher {
    @JvmField
    val cache = Cache()

    @JvmField
    val timeProvider = TimeProvider()

    class Cache {
        @Volatile
        @JvmField
        var entry: SettingsEntry? = null

        fun update(entry: SettingsEntry, continuation: Continuation<*>): Any? {
            this.entry = entry
            return Unit
        }
    }

    class Time(@JvmField val millis: Long)

    class TimeProvider {
        fun currentTime(): Time = Time(System.currentTimeMillis())
    }

    /** Fetches the settings: the answer goes to the success callback (camera.ScanContinuation variant 22), a failure to the error one (camera.StateCheckContinuation id 7). */
    fun fetch(continuation: Continuation<*>) {
        val answer = server
        if (answer == null) {
            camera.StateCheckContinuation(2, null, 7).f("HTTP 503: the settings server cannot be reached", null)
        } else {
            camera.ScanContinuation(this, null, 22).invoke(org.json.JSONObject(answer), continuation)
        }
    }

    companion object {
        /** The settings server stand-in's answer. */
        @JvmField
        var server: String? = "{\"app_quality\": {\"sessions_enabled\": true, \"session_timeout_seconds\": 1800, \"cache_duration\": 3600}}"

        /** One day, in seconds. */
        @JvmField
        val DEFAULT_CACHE_DURATION: Int = 86400
    }
}
