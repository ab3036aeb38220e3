// Stand-in for a kotlinx internal flow (ChannelFlow) under its shortened name: a Flow.
package C6

interface d_2 : e6.i
