// Stand-in for androidx.core's ContextCompat: registerReceiver with flags and checkPermission.
package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Process

object ContextUtils {
    /** registerReceiver(context, receiver, filter, handler, flags); 4 = RECEIVER_NOT_EXPORTED. */
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, handler: Handler?, flags: Int) =
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, null, handler, flags)
        } else {
            // Flags dropped; below API 33 ContextCompat protects a not-exported receiver with an
            // app-only permission.
            context.registerReceiver(receiver, filter, null, handler)
        }

    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
