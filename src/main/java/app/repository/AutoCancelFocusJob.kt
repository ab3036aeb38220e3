package app.repository

import android.util.Log
import app.results.AnalysisError
import kotlinx.coroutines.delay
import logging.LogUtil

object AutoCancelFocusJob {
    /**
     * Waits timeoutMs, then fails the action sink, clears the metering state's pending request and
     * completes the completer; if the coroutine is cancelled during the delay, none of these steps
     * runs.
     */
    suspend fun suspendBody(
        completer: FocusCompleter,
        cameraControl: CameraControl,
        actionSink: ActionDispatcher,
        timeoutMs: Long
    ) {
        delay(timeoutMs)
        if (LogUtil.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d(
                "CXCP",
                "triggerAutoCancel: auto-canceling after $timeoutMs ms"
            )
        }
        // The sink is failed before the pending request is cleared.
        actionSink.completeExceptionally(AnalysisError("Cancelled by cancelFocusAndMetering()", 0))

        // Drop the pending request under the state's lock, then refresh the state
        val state = cameraControl.meteringState
        synchronized(state.lock) {
            state.pendingRequest = null
        }
        state.refresh()
        // The completer fires only after the state has been refreshed.
        completer.complete()
    }
}
