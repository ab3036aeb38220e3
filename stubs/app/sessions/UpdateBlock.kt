// Stand-in for Firebase Sessions' foreground update transform: a background session that timed out gets fresh details.
package app.sessions

class UpdateBlock(@JvmField val manager: SessionManager, @JvmField val continuation: Any?, @JvmField val kind: Int) {
    fun transform(current: SessionData): SessionData =
        if (manager.shouldRegenerate(current)) SessionData.copy(current, manager.generator.generate(current.details), null, null, 6)
        else SessionData.copy(current, null, null, null, 7).copy(backgroundTime = null)
}
