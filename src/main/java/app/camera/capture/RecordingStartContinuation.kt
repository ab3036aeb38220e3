package app.camera.capture

import app.ble2.BleDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * The uroflowmeter's parse job, launched again for every notified chunk (the previous one is
 * cancelled): it waits [QUIET_MS] without a new chunk, then puts the bytes gathered so far into
 * [stateRef], the parser's holder, and runs [callback], the parser. [completion] is the lambda's continuation slot.
 */
class RecordingStartContinuation(
    @JvmField val owner: BleDevice,
    @JvmField val stateRef: Ref.ObjectRef<Any?>,
    @JvmField val callback: Runnable,
    @JvmField val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(QUIET_MS)
        stateRef.element = owner.mutex.withLock { owner.output.element.copyOf() }
        callback.run()
    }

    companion object {
        /** How long the meter must stay quiet before the bytes count as complete. */
        const val QUIET_MS: Long = 500L
    }
}
