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

        fun refresh(continuation: Continuation<*>): Any? {
            refreshCount++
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
