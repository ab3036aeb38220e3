/*
 * Provides a suspend block that either waits on a focus result deferred or, after 5 s, completes
 * that deferred itself with FocusResult(11).
 */
package camera

import android.util.Log
import focus.FocusResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.LogUtil

// Modes 0 and 1 wait for the result; any other mode completes it as unsuccessful after 5 s.
public class FocusTimeoutTask(
    private val session: CompletableDeferred<FocusResult>,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0, 1 -> session.await()
            else -> {
                delay(5000L)
                if (LogUtil.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "triggerFocusTimeout: completing with focus result unsuccessful after 5000 ms")
                }
                // complete is ignored if a result was already set, so an earlier real result is
                // kept.
                session.complete(FocusResult(11))
            }
        }
    }
}
