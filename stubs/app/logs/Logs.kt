// Stand-in for Kable's Logger.debug/info helpers: writes the built statement to android.util.Log.
package app.logs

import android.util.Log
import app.common.Statement

object Logs {
    @JvmStatic
    fun write(statement: Statement, key: String, tag: String, throwable: Throwable?) {
        Log.d(tag, statement.build(), throwable)
    }
}
