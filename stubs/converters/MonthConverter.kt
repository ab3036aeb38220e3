// Stand-in for kotlinx.datetime's Month(number) under its shortened name.
package converters

import kotlinx.datetime.Month

object MonthConverter {
    @JvmStatic
    fun fromNumber(number: Int): Month = kotlinx.datetime.Month(number)
}
