// Stand-in for Firebase Sessions' lifecycle service binder: the foreground/background events it has been told; the first
// foreground starts the session of its manager (if it has one).
package app.sessions

class SessionLifecycle(@JvmField val manager: SessionManager? = null) {
    @JvmField
    val events: MutableList<Boolean> = java.util.Collections.synchronizedList(ArrayList())

    fun onBackground(background: Boolean) {
        val first = !background && events.none { !it }
        events.add(background)
        if (first && manager != null) {
            SessionManager.notifySession(manager, manager.current.details.sessionId, SessionEvent.FOREGROUND, null)
        }
    }
}
