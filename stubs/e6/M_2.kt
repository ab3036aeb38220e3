// Stand-in for kotlinx.coroutines.flow.SharedFlow under its shortened name: a Flow that hands on to a real SharedFlow.
package e6

import kotlinx.coroutines.flow.SharedFlow

class M_2(@JvmField val shared: SharedFlow<Any?>) : i {
    override suspend fun b(collector: j_2) {
        shared.collect(collector)
    }

    override fun toString(): String = shared.toString()
}
