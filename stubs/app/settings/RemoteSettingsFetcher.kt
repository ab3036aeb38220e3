// Stand-in for Firebase Sessions' RemoteSettings: the settings cache and its clock.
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

    companion object {
        /** One day, in seconds. */
        @JvmField
        val DEFAULT_CACHE_DURATION: Int = 86400
    }
}
