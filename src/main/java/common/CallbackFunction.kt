package common

/**
 * Small reply callbacks of the devices plugin, [kind] picking which: 5 answers a disconnect
 * (disconnectFromAnalyzer) with success once the device has let go.
 */
class CallbackFunction(@JvmField val kind: Int, @JvmField val host: Any?, @JvmField val callback: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        val reply = callback as (Any?) -> Any?
        reply(Result.success(true))
        return Unit
    }
}
