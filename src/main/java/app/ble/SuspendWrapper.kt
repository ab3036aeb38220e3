/*
 * Implements one collection entry point whose behaviour is picked by the integer kind fixed at
 * construction, with delegate holding the source that kind expects. Several kinds pass collection
 * on to another source and wrap the collector in an ErrorHandler tagged with a kind-specific
 * number. Kind 2 emits list items, kind 3 emits the delegate as a single value, and kind 5 runs a
 * suspend block against a collector bound to the current context.
 */
package app.ble

import B.M_2
import app.ble.BleScanCollector as ErrorHandler
import E2.Q6_2
import app.disconnect.SourceFlow
import b6.C0_2
import e6.T_2
import e6.i
import e6.j_2
import e6.n_2
import e6.q
import f6.r_2
import f6.w_2
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The runtime type of delegate must match what kind expects, and a mismatch only fails with
 * ClassCastException once b is called.
 */
class SuspendWrapper(val kind: Int, val delegate: Any) : i {

    // Flow built from a suspend block run against the collector
    constructor(block: suspend j_2.() -> Unit) : this(5, block)

    override suspend fun b(collector: j_2) {
        when (kind) {
            0 -> {
                (delegate as SourceFlow).b(ErrorHandler(collector, 0))
            }
            1 -> {
                (delegate as q).b(ErrorHandler(collector, 2))
            }
            2 -> {
                // Items, including nulls, are emitted one by one in list order, and an empty list
                // emits nothing.
                for (item in (delegate as List<*>)) {
                    collector.j(item)
                }
            }
            3 -> {
                collector.j(delegate)
            }
            4 -> {
                (delegate as C6.d_2).b(ErrorHandler(collector, 5))
            }
            5 -> {
                // The block only sees a collector bound to the current context
                val safeCollector = r_2(collector, coroutineContext)
                try {
                    (delegate as suspend j_2.() -> Unit).invoke(safeCollector)
                } finally {
                    // The finally block means n is called on the wrapping collector on every exit
                    // path, including when the block throws or is cancelled.
                    safeCollector.n()
                }
            }
            6 -> {
                val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                T_2.m(delegate as w_2, B.Q_2(7, holder, collector))
                throw C0.g_2(2)
            }
            7 -> {
                val block = M_2(delegate as n_2, collector, null, 17)
                // Runs the block in a scope that is a child of the collecting coroutine
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = C0_2(continuation.context, continuation, 1)
                    Q6_2.a(scope, true, scope, block)
                }
            }
            8 -> {
                (delegate as e6.c_2).b(ErrorHandler(collector, 9))
            }
            else -> {
                (delegate as q).b(ErrorHandler(collector, 12))
            }
        }
    }
}
