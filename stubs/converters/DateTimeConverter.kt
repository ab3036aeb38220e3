// Stand-in for kotlinx.datetime's LocalDateTime.toInstant(TimeZone) under its shortened name.
package converters

import datetime.DateTime
import datetime.Moment
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

@OptIn(ExperimentalTime::class)
object DateTimeConverter {
    @JvmStatic
    fun toInstant(dateTime: DateTime, zone: TimeZone): Moment = Moment(dateTime.value.toInstant(zone))
}
