// Stand-in for kotlinx.coroutines.flow.MutableSharedFlow under its shortened name: hands on to a real one; m = collect a shared flow (never returns normally).
package e6

import kotlinx.coroutines.flow.MutableSharedFlow

open class T_2(@JvmField val flow: MutableSharedFlow<Any?>) : f6.w_2 {

    constructor() : this(MutableSharedFlow(extraBufferCapacity = 64))

    override suspend fun b(collector: j_2) {
        flow.collect(collector)
    }

    suspend fun emit(value: Any?) = flow.emit(value)

    fun tryEmit(value: Any?): Boolean = flow.tryEmit(value)

    companion object {
        /** collect of a shared flow into collector; a shared flow never completes, so this only ends by throwing. */
        @JvmStatic
        suspend fun m(flow: f6.w_2, collector: j_2): Any? {
            flow.b(collector)
            return Unit
        }
    }
}
