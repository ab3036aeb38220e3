// Stand-in for Firebase Sessions' SharedSessionRepository: its data store, session generator, current session and publisher (notifySession has it log the session).
package app.sessions

import app.jobs.suspendVia
import java.util.UUID
import kotlin.coroutines.Continuation

class SessionManager(@JvmField val publisher: Any? = SessionPublisher()) {
    @Volatile
    @JvmField
    var current: SessionData = SessionData(SessionDetails(UUID.randomUUID().toString().replace("-", "")))

    /** Sessions that time out in the background (30 minutes). */
    @JvmField
    var timeoutMillis: Long = 30 * 60 * 1000L

    @JvmField
    val generator = Generator()

    @JvmField
    val dataStore = Store()

    @JvmField
    val notified: MutableList<Pair<String, SessionEvent>> = java.util.Collections.synchronizedList(ArrayList())

    /**
     * The timeout is a fixed field here; Firebase Sessions takes it from its settings.
     */
    fun shouldRegenerate(session: SessionData): Boolean {
        val background = session.backgroundTime ?: return false
        return System.currentTimeMillis() - background > timeoutMillis
    }

    class Generator {
        fun generate(previous: SessionDetails?): SessionDetails =
            SessionDetails(UUID.randomUUID().toString().replace("-", ""), (previous?.sessionIndex ?: -1) + 1)
    }

    inner class Store {
        fun updateData(block: UpdateBlock, continuation: Continuation<*>): Any? = suspendVia(continuation) {
            // Held in memory only; DataStore also persists the new data before returning it.
            synchronized(this@SessionManager) { current = block.transform(current) }
            current
        }
    }

    companion object {
        @JvmStatic
        fun notifySession(manager: SessionManager, sessionId: String, event: SessionEvent, continuation: Continuation<*>?): Any? {
            manager.notified.add(sessionId to event)
            (manager.publisher as? SessionPublisher)?.logSession(manager.current.details)
            return Unit
        }
    }
}
