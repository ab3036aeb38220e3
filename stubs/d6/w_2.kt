// Stand-in for kotlinx's ProducerCoroutine under its shortened name: l0 = close(cause), q = trySend; hands on to a real SendChannel.
package d6

import kotlinx.coroutines.channels.SendChannel

open class w_2(@JvmField val channel: SendChannel<Any?>) : x_2 {
    fun l0(cause: Throwable?): Boolean = channel.close(cause)

    fun q(value: Any?): Boolean = channel.trySend(value).isSuccess
}
