package common

/** A flow step that hands each value on to a plain callback (the devices plugin's found-device handler). */
class SuspendCallback(@JvmField val callback: Any?, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        (callback as (Any?) -> Any?).invoke(value)
    }
}
