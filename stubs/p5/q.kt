// Stand-in for Kable's characteristic-changes filter under a shortened name: kind 1 keeps the changes of one characteristic, each as a ProviderResult of its value.
package p5

import app.bluetooth.ProviderResult
import e6.j_2
import u4.CharacteristicChange
import u4.r_2

class q(@JvmField val upstream: e6.i, @JvmField val characteristic: r_2, @JvmField val observers: Any?, @JvmField val kind: Int) : e6.i {
    override suspend fun b(collector: j_2) {
        upstream.b(object : j_2 {
            override suspend fun emit(value: Any?) {
                if (value is CharacteristicChange && value.isFrom(characteristic)) {
                    collector.emit(ProviderResult(value.data))
                }
            }
        })
    }
}
