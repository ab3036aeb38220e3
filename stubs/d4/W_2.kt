// Stand-in for Kable's observe onCompletion block under a shortened name: tells the observation that a collector ended.
package d4

class W_2(
    @JvmField val observers: Any?,
    @JvmField val observation: u4.I_2,
    @JvmField val onSubscription: Any?,
    completion: Any?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(collector: Any?, cause: Any?): Any? {
        observation.onCompletion(onSubscription)
        return Unit
    }
}
