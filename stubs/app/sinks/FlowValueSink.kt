// Stand-in for an unidentified library sink of flow values.
package app.sinks

fun interface FlowValueSink {
    fun accept(value: Any?)
}
