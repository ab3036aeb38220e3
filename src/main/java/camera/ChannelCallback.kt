// The devices plugin's reply to a Flutter API call that nobody waits for: a failure is logged, nothing else.
package camera

import android.util.Log

class ChannelCallback(@JvmField val kind: Int) : (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        result.exceptionOrNull()?.let { Log.w("DEVICES_LIB_ANDROID", "Flutter API call failed", it) }
    }
}
