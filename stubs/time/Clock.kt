// Stand-in for kotlin.time.Clock.System under a shortened name: now().millis() = toEpochMilliseconds(); hands on to kotlin.time.
@file:OptIn(kotlin.time.ExperimentalTime::class)

package time

class Clock private constructor() {
    fun now(): Moment = Moment(kotlin.time.Clock.System.now())

    class Moment(private val instant: kotlin.time.Instant) {
        fun millis(): Long = instant.toEpochMilliseconds()
    }

    companion object {
        @JvmField
        val SYSTEM = Clock()
    }
}
