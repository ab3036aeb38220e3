// Stand-in for Kable's observe(onSubscription) default action under its shortened name: does nothing.
package u4

class O(@JvmField val kind: Int, completion: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Unit
}
