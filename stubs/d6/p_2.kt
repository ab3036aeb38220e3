// Stand-in for kotlinx's ChannelResult.Failed under its shortened name: no element (cause set when the channel was closed with one).
package d6

open class p_2(@JvmField val cause: Throwable?)
