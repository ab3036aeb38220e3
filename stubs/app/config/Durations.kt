// Stand-in for the stdlib's Double-to-Long rounding as the frame limiter uses it: initialDelay rounds, frameInterval truncates.
package app.config

import kotlin.math.roundToLong

object Durations {
    @JvmStatic
    fun initialDelay(millis: Double): Long = millis.roundToLong()

    @JvmStatic
    fun frameInterval(millis: Double): Long = millis.toLong()
}
