// Stand-in for Kable's State (a peripheral's connection state) under its shortened name.
package u4

abstract class l0_2 {
    override fun toString(): String = javaClass.simpleName
}
