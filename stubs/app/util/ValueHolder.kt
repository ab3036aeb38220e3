// Stand-in for a flattened captured object (a camera cache in one body, DataStore's SimpleActor in another): four slots.
package app.util

class ValueHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any? = null,
    @JvmField val fourth: Any? = null,
)
