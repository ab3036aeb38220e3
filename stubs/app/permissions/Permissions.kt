// Stand-in for Kable's scan permission: BLUETOOTH_SCAN from Android 12, fine location before.
package app.permissions

import android.Manifest
import android.os.Build

object Permissions {
    @JvmStatic
    val scanPermission: String
        get() = if (Build.VERSION.SDK_INT >= 31) Manifest.permission.BLUETOOTH_SCAN else Manifest.permission.ACCESS_FINE_LOCATION
}
