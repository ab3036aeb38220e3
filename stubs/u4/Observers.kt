// Stand-in for Kable's Observers under a descriptive name: a = the peripheral, b = its logging, d = the characteristic changes (e6.T_2), e = observations by characteristic, f = their lock.
package u4

class Observers(@JvmField val a: Any?, @JvmField val b: p5.i) {
    @JvmField val d: e6.T_2 = e6.T_2()
    @JvmField val e: LinkedHashMap<Any, Any> = LinkedHashMap()
    @JvmField val f: Any = Any()
}
