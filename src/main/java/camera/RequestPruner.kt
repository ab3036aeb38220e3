/*
 * Switches on variant to pick one of many small operations, most of which cast Y to a specific
 * type and call one method. Variant 0 rewrites a mutable request queue in place. Priority requests
 * move to the front, everything before the last close-all request is drained, and superseded
 * requests are removed, with their pending completions handed on. Variant 17 may suspend through
 * the coroutine convention. The fallback variant closes a connection, moves its shared state to a
 * closed value with a compare-and-set loop and logs around both steps.
 */
package camera

import F2.t5_2
import android.util.Log
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RequestPruner(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, extraFlags: Int, val variant: Int) : R5.i(arity, receiver, owner, name, signature, flags, extraFlags), Q5.l_2 {
    override fun h(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val requests = value as MutableList<B.H0_2>
                // Priority requests go to the front, keeping their order.
                val priorityRequests = ArrayList<B.H0_2>()
                for (request in requests) {
                    if (request is B.G1_2) {
                        priorityRequests.add(request)
                    }
                }
                requests.removeAll(priorityRequests)
                // Inserting each one at index 0 in reverse keeps their relative order: [A, P1, B,
                // P2] becomes [P1, P2, A, B].
                for (request in priorityRequests.reversed()) {
                    requests.add(0, request)
                }
                // Everything queued before the last close-all request is dropped.
                val closeAllIndex = requests.indexOfLast { it is B.H1_2 }
                // An index of 0 means nothing precedes the close-all request, and -1 means there
                // is none; both skip the drain.
                if (closeAllIndex > 0) {
                    val closeAll = requests[closeAllIndex] as B.H1_2
                    for (index in 0 until closeAllIndex) {
                        // Removing at 0 closeAllIndex times drops exactly the entries before it,
                        // which leaves the close-all request first.
                        val request = requests.removeAt(0)
                        val completion = when (request) {
                            is B.I1 -> request.b
                            is B.H1_2 -> request.a
                            else -> null
                        }
                        if (completion != null) {
                            // The completion of a dropped I1 or H1_2 is handed to the surviving
                            // close-all request, wrapped in ContinuationHandler(0, ...).
                            closeAll.a.n(ContinuationHandler(0, completion))
                        }
                        if (request is B.J1_2) {
                            request.a.a(null)
                        }
                    }
                }
                // A request is pruned when a later one supersedes it.
                val prunedIndices = LinkedHashSet<Int>()
                // index follows the loop position by hand. The list must not change inside this
                // loop, so removals are collected in prunedIndices and done afterwards.
                var index = 0
                for (request in requests) {
                    val nextIndex = index + 1
                    var prunedBy: Int? = null
                    if (request is B.J1_2) {
                        val cameraId = request.a.a
                        val cameraIds = (request.b + CameraId(cameraId)).toSet()
                        for (laterIndex in nextIndex until requests.size) {
                            val other = requests[laterIndex]
                            val prunes = when (other) {
                                is B.I1 -> cameraIds.contains(CameraId(other.a))
                                is B.J1_2 -> {
                                    val otherId = other.a.a
                                    val otherIds = (other.b + CameraId(otherId)).toSet()
                                    // A later J1_2 supersedes this request when it has the same
                                    // own id or a different id set. A later I1 supersedes it when
                                    // the I1's id is in this request's set, which is its b ids
                                    // plus its own id. Only the first match counts.
                                    cameraId == otherId || cameraIds != otherIds
                                }
                                else -> false
                            }
                            if (prunes) {
                                prunedBy = laterIndex
                                break
                            }
                        }
                    } else if (request is B.I1) {
                        for (laterIndex in nextIndex until requests.size) {
                            val other = requests[laterIndex]
                            if (other is B.I1 && other.a == request.a) {
                                prunedBy = laterIndex
                                break
                            }
                        }
                    }
                    if (prunedBy != null) {
                        val pruner = requests[prunedBy]
                        Log.d("CXCP", "$request is pruned by $pruner")
                        prunedIndices.add(index)
                        if (request is B.I1 && pruner is B.I1) {
                            // Only an I1 pruned by a later I1 with an equal a is handed to that
                            // pruner, via ContinuationHandler(1, ...).
                            pruner.b.n(ContinuationHandler(1, request))
                        }
                    }
                    index = nextIndex
                }
                val prunedRequests = ArrayList<B.H0_2>()
                for (prunedIndex in prunedIndices.sorted()) {
                    // Indices are removed in ascending order, each shifted by the count already
                    // removed: pruned {1, 3} removes at 1, then at 3 - 1 = 2.
                    prunedRequests.add(requests.removeAt(prunedIndex - prunedRequests.size))
                }
                // As in the close-all drain, a J1_2 gets a.a(null) only after it is out of the
                // queue.
                for (request in prunedRequests) {
                    if (request is B.J1_2) {
                        request.a.a(null)
                    }
                }
                Unit
            }
            // Variants 1 to 9 cast Y to the needed type and pass the continuation to one method,
            // returning its result unchanged.
            1 -> (Y as D6.b_2).g(value as Continuation<*>)
            2 -> (Y as D6.c_2).b(value as Continuation<*>)
            3 -> ((Y as D6.d_2) as S6.j_2).i(value as Continuation<*>)
            4 -> (Y as D6.b_2).a(value as Continuation<*>)
            5 -> (Y as D6.e_2).c(value as Continuation<*>)
            6 -> (Y as D6.f).d(value as Continuation<*>)
            7 -> ((Y as D6.g_2) as S6.j_2).k(value as Continuation<*>)
            8 -> ((Y as D6.h_2) as S6.j_2).n(value as Continuation<*>)
            9 -> ((Y as D6.h_2) as S6.j_2).o(value as Continuation<*>)
            10 -> {
                val events = value as List<E.p_2>
                val handler = Y as E.v_2
                // An E.j_2 event calls handler.a directly. An E.n_2 event is passed to b6.E_2.w
                // with handler.i0 and b6.D_2.UNDISPATCHED. Any other event type is ignored.
                for (event in events) {
                    if (event is E.j_2) {
                        handler.a(event.a)
                        continue
                    }
                    if (event is E.n_2) {
                        b6.E_2.w(handler.i0, null, b6.D_2.UNDISPATCHED, B.c_2(event, null, 9), 1)
                    }
                }
                Unit
            }
            11 -> {
                // Null options select ML Kit's default barcode scanner client; otherwise the given
                // options configure it.
                val options = value as BarcodeScannerOptions?
                val client: BarcodeScanner = if (options == null) {
                    BarcodeScanning.getClient()
                } else {
                    BarcodeScanning.getClient(options)
                }
                client
            }
            12 -> {
                ((Y as b5.b_2) as U4.d_2).c(value as e5.u_2)
                Unit
            }
            13 -> {
                (Y as b6.l0_2).l(value as Throwable?)
                Unit
            }
            14 -> {
                (Y as p6.q).a.get(value)
            }
            // Variant 15 tests value with Y as a Predicate, and variant 16 accepts any value.
            15 -> (Y as java.util.function.Predicate<Any?>).test(value)
            16 -> {
                true
            }
            17 -> {
                val continuation = value as Continuation<*>
                val connection = Y as u4.y_2
                // The close work runs only while the state is not already a u4.j0. It runs under
                // NonCancellable, so cancelling the caller does not cut it short.
                if ((connection.c.a as e6.g0_2).value !is u4.j0) {
                    val result = b6.E_2.H(kotlinx.coroutines.NonCancellable, u4.u_2(connection, null, 1), continuation)
                    // Returning COROUTINE_SUSPENDED tells the caller that this call suspended and
                    // will resume later. Any other result falls through to Unit.
                    if (result === COROUTINE_SUSPENDED) {
                        return result
                    }
                }
                Unit
            }
            else -> {
                // Any variant not listed above closes the connection held in Y and passes error to
                // the Closing log entry.
                val error = value as Throwable?
                val connection = Y as u4.y_2
                val logInfo = connection.i
                val logger = logInfo.Z as p5.i
                val label = logInfo.h0 as String
                val tag = logInfo.Y as String
                val level = logger.Z as y4.e_2
                // Logging happens only at the Events or Data levels.
                if (level == y4.e_2.Events || level == y4.e_2.Data) {
                    val logEntry = H.r0_2(logger, label)
                    logEntry.e = "Closing"
                    m.z_2.k(logEntry, "message", tag, error)
                }
                connection.a.close()
                val state = connection.c.a
                // Moves the state to closed unless it already is.
                do {
                    val stateFlow = state as e6.g0_2
                    var current: Any? = stateFlow.value
                    var closed = (current as u4.l0_2?) as? u4.j0
                    if (closed == null) {
                        closed = u4.j0(null)
                    }
                    val nullSymbol = f6.c_2.b
                    if (current == null) {
                        current = nullSymbol
                    }
                } while (!stateFlow.l(current, closed))
                t5_2.a(connection.b)
                // The level is read again, so a change made during closing decides whether Closed
                // is logged.
                val levelAfterClose = logger.Z as y4.e_2
                if (levelAfterClose == y4.e_2.Events || levelAfterClose == y4.e_2.Data) {
                    val logEntry = H.r0_2(logger, label)
                    logEntry.e = "Closed"
                    val message: String = logEntry.b()
                    Log.i(tag, message, null)
                }
                Unit
            }
        }
    }
}
