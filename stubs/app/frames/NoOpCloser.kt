// Stand-in for awaitClose's default block ({}) under a shortened name.
package app.frames

class NoOpCloser(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
