// Stand-in for a kotlinx transform block (suspend FlowCollector.() -> Unit): invoke runs it against a collector.
package app.flow

fun interface FlowTransform {
    suspend fun invoke(collector: e6.j_2)
}
