// Stand-in for Firebase Sessions' FirebaseSessions start-up: the settings (local and remote) and the app's lifecycle listeners.
package app.sessions

import kotlin.coroutines.Continuation

class SessionsStarter(@JvmField val settings: Settings = Settings(), @JvmField val app: App = App()) {
    class Flag(@Volatile @JvmField var enabled: Boolean? = null) {
        fun sessionsEnabled(): Boolean? = enabled
    }

    class Settings(@JvmField val local: Flag = Flag(), @JvmField val remote: Flag = Flag()) {
        @JvmField
        var refreshCount = 0

        /** Where the remote settings come from, if anywhere: a refresh fetches them and takes their sessions flag. */
        @JvmField
        var fetcher: app.settings.RemoteSettingsFetcher? = null

        fun refresh(continuation: Continuation<*>): Any? {
            refreshCount++
            fetcher?.let {
                it.fetch(continuation)
                remote.enabled = it.cache.entry?.sessionsEnabled
            }
            return Unit
        }
    }

    class App {
        @Volatile
        @JvmField
        var deleted = false

        @JvmField
        val lifecycleListeners: MutableList<Any?> = java.util.concurrent.CopyOnWriteArrayList()

        fun verifyActive() = check(!deleted) { "FirebaseApp was deleted" }
    }
}
