// Stand-in for a kotlinx.coroutines Channel's non-suspending send under a shortened name: send = trySend; hands on to a real Channel.
package channels

import kotlinx.coroutines.channels.Channel as RealChannel

open class Channel {
    @JvmField
    val channel: RealChannel<Any?> = RealChannel(RealChannel.UNLIMITED)

    /** trySend(value): true when it was accepted. */
    fun send(value: Any?): Boolean = channel.trySend(value).isSuccess
}
