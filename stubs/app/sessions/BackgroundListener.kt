// Stand-in for Firebase Sessions' app background-state listener: hands each change to the lifecycle service.
package app.sessions

class BackgroundListener(@JvmField val lifecycle: SessionLifecycle) {
    fun onBackgroundStateChanged(background: Boolean) = lifecycle.onBackground(background)
}
