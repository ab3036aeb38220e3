// Stand-in for kotlinx.coroutines.channels.Channel under its shortened name: E = tryReceive (the element, or a d6.p_2 when none is waiting); hands on to a real Channel.
package d6

import kotlinx.coroutines.channels.Channel

open class j_2(@JvmField val channel: Channel<Any?>) {
    constructor() : this(Channel(Channel.UNLIMITED))

    fun E(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrNull() else p_2(result.exceptionOrNull())
    }
}
