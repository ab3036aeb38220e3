// Stand-in for Firebase Sessions' SessionSubscriber as registered: its delegate says whether data collection is enabled.
package app.sessions.api

class Subscriber(@JvmField val delegate: Delegate) {
    fun interface Delegate {
        fun isEnabled(): Boolean
    }
}
