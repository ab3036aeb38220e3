// Stand-in for kotlinx.coroutines.channels.ProducerScope under a shortened name (the real one).
package app.channels

import kotlinx.coroutines.channels.ProducerScope

typealias SinkHolder = ProducerScope<Any?>
