// Stand-in for the Flutter camera plugin's image-stream throttle: target rate (fps), last frame time and the consumed-frame gate.
package app.frames

import app.concurrent.Latch

open class FrameRateLimiter(@JvmField var targetRate: Number? = null) {
    @JvmField
    @Volatile
    var lastFrameTime: Long? = null

    @JvmField
    val gate = Gate()

    class Gate {
        @JvmField
        @Volatile
        var sync: Any = Latch()
    }
}
