// Stand-in for kotlinx.coroutines.channels.ReceiveChannel under a shortened name: receive with an explicit continuation.
package app.channels

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class Mailbox(@JvmField val channel: ReceiveChannel<Any?> = Channel(Channel.UNLIMITED)) {
    fun receive(continuation: Continuation<*>): Any? = suspendVia(continuation) { channel.receive() }
}
