// Stand-in for Kable's State.Disconnected under its shortened name: a = the status (F2.s5_2), null when not known.
package u4

class j0(@JvmField val a: F2.s5_2?) : l0_2() {
    override fun toString(): String = "Disconnected(status=$a)"
}
