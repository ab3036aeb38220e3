// Stand-in for camera-pipe-integration's torch state: setTorch sets the mode (0 off, 2 torch) and answers a job to await.
package app.torch

import app.jobs.suspendVia
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred

class TorchState {
    @Volatile
    @JvmField
    var mode: Int = 0

    class Pending(@JvmField val deferred: CompletableDeferred<Unit>) {
        fun await(continuation: Continuation<*>): Any? = suspendVia(continuation) { deferred.await() }
    }

    companion object {
        /** setTorch(torch, mode); the last argument is Kotlin's default-argument mask. */
        @JvmStatic
        fun setTorch(torch: TorchState, mode: Int, mask: Int): Pending {
            torch.mode = mode
            return Pending(CompletableDeferred(Unit))
        }
    }
}
