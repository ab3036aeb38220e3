// The shared_preferences plugin as its data-store calls see it: the application context the store lives in.
package settings

import android.content.Context

interface Host {
    val context: Context
}
