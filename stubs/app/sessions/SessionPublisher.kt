// Stand-in for Firebase Sessions' publisher: its coroutine context and the sessions it published; each session start goes
// to the sessions server stand-in (sent) as an event encoded by the transport's transformer (plugin.bridge.MultiCallback.apply).
package app.sessions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class SessionPublisher(@JvmField val context: CoroutineContext = Dispatchers.Default) {
    @JvmField
    val published: MutableList<SessionDetails> = java.util.Collections.synchronizedList(ArrayList())

    /** Logs a session start: the SESSION_START event, encoded, is sent to the sessions server. */
    fun logSession(details: SessionDetails) {
        published.add(details)
        val event = app.camera.SessionEvent(app.camera.SessionEvent.EventType.SESSION_START, details)
        sent.add(plugin.bridge.MultiCallback(0, this).apply(event) as ByteArray)
    }

    companion object {
        /** The sessions server stand-in: every encoded event it has been sent. */
        @JvmField
        val sent: MutableList<ByteArray> = java.util.Collections.synchronizedList(ArrayList())
    }
}
