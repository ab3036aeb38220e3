// Stand-in for kotlinx.datetime.LocalDateTime under its shortened name; hands on to kotlinx-datetime.
package datetime

import kotlinx.datetime.Month
import kotlinx.datetime.LocalDateTime

class DateTime(year: Int, month: Month, day: Int, hour: Int, minute: Int, second: Int) {
    @JvmField
    val value: LocalDateTime = LocalDateTime(year, month, day, hour, minute, second)

    override fun toString(): String = value.toString()
}
