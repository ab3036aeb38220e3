// Stand-in for a camera-pipe consumer of state values.
package camera

fun interface StateConsumer {
    fun accept(value: Any?)
}
