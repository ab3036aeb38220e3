// Stand-in for Firebase Sessions' SessionDetails: the session id and its index.
package app.sessions

data class SessionDetails(@JvmField val sessionId: String, @JvmField val sessionIndex: Int = 0)
