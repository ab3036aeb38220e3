// Stand-in for kotlinx.coroutines.channels.ProducerScope under a shortened name (also the sinks.SinkHolder name: deliver = offer); of() wraps a real channel.
package flow

import kotlinx.coroutines.channels.SendChannel

interface SinkHolder : ResultSink, sinks.SinkHolder {
    /** deliver: the same as offer (trySend). */
    override fun deliver(value: Any?): Boolean = offer(value)

    companion object {
        /** The given channel as a SinkHolder: itself when it already is one, else an adapter that hands on to it. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(channel: Any): SinkHolder = channel as? SinkHolder ?: object : SinkHolder {
            val real = channel as SendChannel<Any?>
            override fun offer(value: Any?): Boolean = real.trySend(value).isSuccess
            override fun close(cause: Throwable?): Boolean = real.close(cause)
        }
    }
}
