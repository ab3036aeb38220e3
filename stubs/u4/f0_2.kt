// Stand-in for Kable's State.Connected under its shortened name.
package u4

class f0_2 : l0_2() {
    override fun toString(): String = "Connected"
}
