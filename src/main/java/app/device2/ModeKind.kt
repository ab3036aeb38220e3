package app.device2

import co.touchlab.kermit.Logger

/**
 * Steps of the uroflowmeter's notification pipeline (ConnectTask variant 2), one per [kind]: 2 is
 * the onStart action (the collector is its argument), 3 the onEach action (a notified chunk).
 * [arity] and [completion] are the lambda's arity and continuation slot.
 */
class ModeKind(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            2 -> Logger.d("UROFLOW setupNotification onStart")
            else -> {
                val chunk = value as? ByteArray
                Logger.d("UROFLOW notification: ${chunk?.toHexString() ?: value.toString()}")
            }
        }
    }
}
