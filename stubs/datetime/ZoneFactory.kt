// Stand-in for kotlinx-datetime's TimeZone.of(ZoneId) conversion under its shortened name.
package datetime

import java.time.ZoneId
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinTimeZone

object ZoneFactory {
    @JvmStatic
    fun of(zoneId: ZoneId): TimeZone = zoneId.toKotlinTimeZone()
}
