// Stand-in for kotlin.time.Instant as the date converter returns it: toEpochMillis = toEpochMilliseconds.
package datetime

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class Moment(@JvmField val instant: Instant) {
    fun toEpochMillis(): Long = instant.toEpochMilliseconds()

    override fun toString(): String = instant.toString()
}
