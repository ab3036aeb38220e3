// Stand-in for androidx.core's LocationManagerCompat Api28Impl.
package app.location

import android.location.LocationManager

object LocationApi28 {
    @JvmStatic
    fun isLocationEnabled(manager: LocationManager): Boolean = manager.isLocationEnabled
}
