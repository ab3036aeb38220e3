// Stand-in for kotlinx's failed ChannelResult under a shortened name: what sendBlocking answers when the value was not accepted.
package app.channels

class ResultSink(@JvmField val cause: Throwable?) {
    override fun toString(): String = "Failed($cause)"
}
