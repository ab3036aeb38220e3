// Stand-in for kotlinx.coroutines.channels.SendChannel under a shortened name: deliver = trySend, finish = close; of() wraps a real one.
package app.channels

import kotlinx.coroutines.channels.SendChannel

interface ProducerChannel {
    fun deliver(value: Any?): Boolean

    fun finish(cause: Throwable?): Boolean

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(channel: Any): ProducerChannel = channel as? ProducerChannel ?: object : ProducerChannel {
            val real = channel as SendChannel<Any?>
            override fun deliver(value: Any?): Boolean = real.trySend(value).isSuccess
            override fun finish(cause: Throwable?): Boolean = real.close(cause)
        }
    }
}
