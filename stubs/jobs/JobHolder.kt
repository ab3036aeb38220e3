// Stand-in for kotlinx-coroutines-android's Dispatchers.Main under a shortened name: runs each block on the main looper's thread.
package jobs

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

object JobHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = object : CoroutineDispatcher() {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post(block)
        }

        override fun toString(): String = "Dispatchers.Main"
    }
}
