package app.transfer

import app.ble2.BleDevice
import app.camera.capture.RecordingStartContinuation
import app.dispatch.DispatchRunnable
import app.util.bytesToString
import co.touchlab.kermit.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Handles one notification chunk:
 * 1. Appends it to the buffered output under the owner's mutex
 * 2. Logs it
 * 3. Cancels the previous job
 * 4. Launches a new job on the IO dispatcher
 */
suspend fun NotificationSetupCoroutine(
    owner: BleDevice,
    target: Ref.ObjectRef<Job?>,
    sinkHolder: CoroutineScope,
    outputRef: Ref.ObjectRef<ByteArray>,
    stateRef: Ref.ObjectRef<Any?>,
    callback: DispatchRunnable,
    input: ByteArray) {

    Logger.d("UROFLOW setupNotification onEach")

    owner.mutex.withLock {

        // This read-modify-write stays under the mutex so chunks arriving together cannot drop
        // each other's bytes.
        outputRef.element = outputRef.element + input
    }

    Logger.d(bytesToString(input))

    // The job from an earlier chunk is cancelled first, so the job launched for this chunk
    // supersedes it.
    target.element?.cancel()

    target.element = sinkHolder.launch(
        Dispatchers.IO,
        block = RecordingStartContinuation(owner, stateRef, callback, null)
    )
}
