// Stand-in for Kable's observation handler bound to a peripheral under a shortened name: kind 12 starts and stops a characteristic's notifications on u4.i.
package l

import u4.r_2

class e_2(@JvmField val kind: Int, @JvmField val target: Any?) {
    suspend fun startObservation(characteristic: r_2) {
        (target as u4.i).startNotifications(characteristic)
    }

    suspend fun stopObservation(characteristic: r_2) {
        (target as u4.i).stopNotifications(characteristic)
    }
}
