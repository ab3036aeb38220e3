/*
 * One FlowCollector runs one of nine behaviours, chosen by caseIndex, and reads receiver and
 * delegate as different types in each case. Case 0 wakes pending waiters when a matching pipe
 * entry appears. Case 1 applies connection events to a Connection and an Analyzer. Case 2 resolves
 * devices before forwarding them. Cases 3 to 6 filter, transform, capture or observe values for a
 * downstream collector, and case 7 turns a count into a single START command. Each cast assumes
 * the constructor received the objects that its case expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package camera

import android.util.Log
import app.config.PipeEntry
import app.config.CameraErrorInfo
import app.disconnect.DeviceInfo
import app.events.ConnectionErrors
import bridge.ScanController
import app.platform.bridge.PluginDispatcher
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/** Flow collector whose behaviour is selected by [caseIndex]. */
class ConnectionEventHandler(
    val caseIndex: Int,
    val receiver: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * This constructor fixes case 6: the action runs on each value, and then the value is passed
     * to the collector.
     */
    constructor(collector: FlowCollector<Any?>, action: suspend (Any?) -> Any?) : this(6, collector, action)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val entry = value as PipeEntry
                val deviceAddress: String = entry.pipeId
                // Receiver holds the pipe id that is waited on; equals against Any? means a
                // receiver of another type never matches.
                if (deviceAddress == receiver) {
                    Log.d("CXCP", entry.toString() + " has become available! Notifying listeners...")
                    // Every pending deferred is completed; completing one that is already complete
                    // has no effect.
                    for (session in (delegate as FocusRequester).pendingResults) {
                        (session as CompletableDeferred<Unit>).complete(Unit)
                    }
                }
            }
            1 -> {
                val event = value as ConnectionEvent
                if (event is FocusCompleter) {
                    val focus: CameraFocus = event.state
                    // The ObjectRef must already hold a Connection when an event arrives, or the
                    // cast throws.
                    val impl: Connection = (receiver as Ref.ObjectRef<*>).element as Connection
                    // The state is checked under the connection lock, so a concurrent close cannot
                    // slip in between the check and storing the pending focus.
                    synchronized(impl.lock) {
                        if (impl.state == ConnectionPhase.CLOSING || impl.state == ConnectionPhase.CLOSED) {
                            // Connection is closing/closed; ignore state update
                        } else {
                            impl.pending = focus
                            // startJob is launched in the connection's own scope rather than
                            // called directly here.
                            impl.scope.launch { impl.startJob() }
                        }
                    }
                } else if (event is ConnectionClosed) {
                    ((receiver as Ref.ObjectRef<*>).element as Connection).close()
                } else if (event is ConnectionFailed) {
                    ((receiver as Ref.ObjectRef<*>).element as Connection).close()
                    // On failure, the connection is closed first, and then the Analyzer held in
                    // delegate is updated.
                    val listener: Analyzer = delegate as Analyzer
                    synchronized(listener.lock) {
                        // An Analyzer that is already stopped gets no status change or listener
                        // call.
                        if (!listener.isStopped()) {
                            val info: CameraErrorInfo? = event.info
                            if (info != null) {
                                listener.lastError = info
                                val errorCode: Int = info.code
                                // Codes 6, 1 and 2 map to DISCONNECTED_STATE, and any other code
                                // maps to ERROR_STATE; for example, code 3 gives ERROR_STATE.
                                if (errorCode == 6 || errorCode == 1 || errorCode == 2) {
                                    listener.status = AnalyzerStatus.DISCONNECTED_STATE
                                    val msg = StringBuilder()
                                    msg.append(listener)
                                    msg.append(" is disconnected")
                                    Log.d("CXCP", msg.toString())
                                } else {
                                    listener.status = AnalyzerStatus.ERROR_STATE
                                    val msg = StringBuilder()
                                    msg.append(listener)
                                    msg.append(" encountered error: ")
                                    msg.append(event.info)
                                    Log.d("CXCP", msg.toString())
                                }
                            } else {
                                // A failure without error info is treated as a plain stop.
                                listener.status = AnalyzerStatus.STOPPED_STATE
                            }
                            // The listener is told only after status is set, so it reads the new
                            // status; stop follows.
                            listener.statusListener.onStatusChanged()
                            listener.stop()
                        }
                    }
                }
            }
            2 -> {
                val info = value as DeviceInfo
                val collector = receiver as FlowCollector<Any?>
                var loadedDevice: Any? = null
                val pair = delegate as ScanController
                val provider: PluginDispatcher = pair.receiver as PluginDispatcher
                // A null result means nothing is recorded and nothing is emitted for this
                // DeviceInfo.
                val resolved = provider.findOrCreateDevice(info.id, info.name, info.properties)
                if (resolved != null) {
                    // Remember every resolved address in lower case
                    val addressLower = info.id.lowercase(Locale.ROOT)
                    ConnectionErrors.knownAddresses.add(addressLower)
                    loadedDevice = resolved
                }
                if (loadedDevice != null) {
                    collector.emit(loadedDevice)
                }
                return Unit
            }
            3 -> {
                val checkState = receiver as StateCheckContinuation
                // Receiver is called as a suspend predicate; a false result ends the flow before
                // the value is emitted.
                val ok = (checkState as suspend (Any?) -> Any?)(value) as Boolean
                if (!ok) {
                    // Passing this as the owner lets the upstream operator tell its own abort
                    // apart from other cancellations.
                    throw AbortFlowException(this)
                }
                val cont = delegate as FlowCollector<Any?>
                return cont.emit(value)
            }
            4 -> {
                val collector2 = receiver as FlowCollector<Any?>
                val owner: PluginDispatcherStep = delegate as PluginDispatcherStep
                // Each value is replaced by owner.run(value) before it goes downstream.
                collector2.emit(owner.run(value))
                return Unit
            }
            5 -> {
                val predicate = receiver as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (delegate as Ref.ObjectRef<Any?>).element = value
                    // Only the first value that matches is stored; earlier values are dropped, and
                    // the abort stops collection.
                    throw AbortFlowException(this)
                }
                return Unit
            }
            6 -> {
                val collector3 = receiver as FlowCollector<Any?>
                val action = delegate as suspend (Any?) -> Any?
                action(value)
                // The value is emitted only after the action has finished for it.
                collector3.emit(value)
                return Unit
            }
            7 -> {
                val num = value as Number
                // The number is truncated to Int; for example, 2.7 becomes 2.
                return startOnce(num.toInt())
            }
            else -> {
                // All other caseIndex values land here, and the value must be a Message.
                val message: Message = value as Message
                val collector = receiver as FlowCollector<Any?>
                collector.emit(message)
                return Unit
            }
        }
        return Unit
    }

    suspend fun startOnce(attempt: Int) {
        // Counts of zero or below are ignored.
        if (attempt > 0) {
            val s = receiver as Ref.BooleanRef
            if (!s.element) {
                // The flag is set before emitting, so the counts 1, 0, 3 send START only once.
                s.element = true
                val next = delegate as FlowCollector<Any?>
                next.emit(SharingCommand.START)
            }
        }
    }
}
