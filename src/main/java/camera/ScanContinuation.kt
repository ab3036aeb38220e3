/*
 * Runs many small coroutine bodies through one suspend state machine. A caller builds a template
 * instance holding captured state and a variant number. Calling it as a Function2 goes through
 * create, which makes a fresh copy bound to the caller's continuation, and then starts
 * invokeSuspend with Unit. invokeSuspend picks the body by variant and the step by label. Before
 * each suspending call a body stores the next label; if the call returns COROUTINE_SUSPENDED, that
 * marker is returned, and on resume the body re-enters with the callee's outcome, which is checked
 * through FailureChecks.throwOnFailure. The only per-run state is label, receiver and captured,
 * and some bodies reuse receiver to carry a handler or a saved Throwable across a suspension.
 */
package camera

import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.IntentFilter
import android.hardware.camera2.CameraManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import app.batch.BatchCollector
import app.bluetooth.AppContextHolder
import app.bluetooth.BluetoothAdapters
import app.bluetooth.ScanDescriptions
import app.bluetooth.ScanGuard
import app.channels.Mailbox
import app.channels.ProducerChannel
import app.channels.ResultSink
import app.channels.SinkHolder
import app.common.FrameHolder
import app.common.Statement
import app.concurrent.Latch
import app.bluetooth.AppContextHolder as ContextStore
import app.config.Durations
import app.config.FailureChecks
import app.config.LogGate
import app.config.Migrations
import app.config.PreferenceEditing
import app.config.ProducerAwait
import app.config.ResultKt
import app.control.TorchController
import kotlin.coroutines.Continuation
import app.coroutine.impl.Boxing
import app.coroutine.impl.CoroutineImpl
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.counters.CounterHolder
import M0.d_2 as DataHolder
import app.datastore.DataMessage
import app.datastore.DataStoreImpl
import app.datastore.InitializerApi
import app.errors.ScanException
import app.faults.UnreachableError
import app.flowimpl.ChannelFlowBase
import app.flowimpl.ChannelFlowOperator
import app.flowimpl.SendingCollector
import app.flowops.FilterFlow
import app.flows.Collector
import app.flows.Flow
import app.flows.Flows
import app.flows.TransformedFlow
import app.frames.FlowAdapters
import app.frames.FrameRateLimiter
import app.frames.NoOpCloser
import app.gate.ConnectionGate
import devices.ErrorHandlingCoroutine as ErrorHandler
import app.inject.Provider
import app.jobs.FailedCompletion
import app.jobs.Job
import app.jobs.JobImpl
import app.jobs.Jobs
import app.jobs.Scope
import app.location.LocationApi28
import app.location.LocationCompatInit
import app.log.LogNode
import app.log.levels.LogLevel
import app.logs.Logs
import app.monitors.SessionMonitor
import app.permissions.Permissions
import app.platform.bridge.Connection
import app.platform.bridge.ConnectionState
import app.platform.bridge.DisconnectException
import app.platform.bridge.GattSession
import app.platform.bridge.ScanAdapter
import app.bluetooth.ScanAdvertisement
import app.platform.bridge.ScanCallbackImpl
import app.platform.bridge.ScanError
import u4.W_2 as ScanRequest
import app.platform.bridge.ScanStopper
import Q0.c_2 as Preferences
import app.queue.PruningProcessingQueue
import app.broadcast.ActionReceiver as BroadcastForwarder
import app.sessions.BackgroundListener
import app.sessions.SessionData
import app.sessions.SessionEvent
import app.sessions.SessionLifecycle
import app.sessions.SessionManager
import app.sessions.SessionPublisher
import app.sessions.SessionsStarter
import app.sessions.UpdateBlock
import app.sessions.api.Subscriber
import app.settings.RemoteSettingsFetcher
import app.settings.SettingsEntry
import app.sinks.FlowValueSink
import app.state.StateMonitor
import app.device.ConnectTask as FlowForwarder
import app.device.CacheStore as JavaDataStorage
import app.subscribers.SubscriberRegistry
import app.sync.Permit
import app.threads.CameraThreads
import app.torch.TorchState
import app.util.ContextUtils
import app.util.ValueHolder
import camera.SuspendLambdaImpl as EditBlock
import camera.SwitchTask as ReceiverUnregistrar
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject
import unsigned.UnitValue

/**
 * Hand-written suspend state machine shared by several camera, Bluetooth, session and
 * data-store flows; [variant] selects which body runs and [label] is the resume point.
 */
class ScanContinuation(
    receiver: Any?,
    @JvmField val captured: Any?,
    continuation: Continuation<*>?,
    @JvmField val variant: Int
) : CoroutineImpl(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the current variant's body. It is 0 on first entry and is set before
     * each suspending call, so a resume returns to the step after that call. Templates never
     * advance it, because invoke always runs a fresh copy.
     */
    @JvmField var label: Int = 0
    /**
     * Per-run input supplied through create or a constructor. Several variants clear it before
     * suspending so the run no longer references the value while waiting. Variants 12 and 25 also
     * use it as scratch space across a suspension, holding a handler and a Throwable respectively.
     */
    @JvmField var receiver: Any? = receiver

    /**
     * Variant 7. The queued item becomes receiver and the queue becomes captured, so the arguments
     * are swapped when delegating to the primary constructor.
     */
    constructor(queue: PruningProcessingQueue, item: Any?, continuation: Continuation<*>?) :
        this(item, queue, continuation, 7)

    /**
     * Variant 10. The block is stored as receiver. create and invokeSuspend cast it back to
     * CoroutineImpl and then to Function2 in order to call it with the holder's value.
     */
    constructor(block: Function2<Any?, Any?, Any?>, holder: DataHolder, continuation: Continuation<*>?) :
        this(block as CoroutineImpl, holder, continuation, 10)

    /**
     * Leaves receiver null. For variants that take a receiver per call, create assigns it on the
     * new copy right after construction. Variants 12 and 25 run without any receiver.
     */
    constructor(captured: Any?, continuation: Continuation<*>?, variant: Int) :
        this(null, captured, continuation, variant)

    /**
     * Variant 26. The first connection becomes receiver, and its status flow is watched. observed
     * becomes captured, and its logger and closed job are used once a disconnect is seen.
     */
    constructor(connection: Connection, continuation: Continuation<*>?, observed: Connection) :
        this(connection, observed, continuation, 26)

    companion object {
        @JvmStatic
        fun emitScanResult(
            adapter: ScanAdapter,
            scope: SinkHolder,
            result: ScanResult
        ) {
            // The advertisement is wrapped and handed to the channel held by scope. When the
            // returned value is a ResultSink the send has failed. The advertisement is then
            // dropped and only a warning is written; nothing is thrown back to the scan callback.
            if (ResultKt.sendBlocking(scope, ScanAdvertisement(result)) is ResultSink) {
                // adapter.second carries the logger node, and its inner node, label and tag are
                // used to build and tag the warning statement.
                val log = adapter.second as LogNode
                val statement = Statement(log.inner as LogNode, log.label as String)
                statement.message = "Unable to deliver scan result due to failure in flow or premature closing."
                val tag = log.tag as String
                val text = statement.build()
                Log.w(tag, text, null)
            }
        }
    }

    /**
     * p1 is the per-call receiver and p2 the caller's continuation. The template itself is never
     * run: create makes a fresh copy and starts it at label 0. Because of this the same template
     * can be invoked any number of times, including concurrently.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as ScanContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Copies the template for one run, keeping variant and captured. Variants 0–3, 6, 9, 11, 13,
     * 15, 18, 19, 21, 22 and 24 take the receiver passed in. Variants 4, 5, 7, 8, 10, 14, 16, 17,
     * 20, 23 and 26–29 reuse this.receiver set at construction. Variants 12 and 25 carry none. A
     * captured value of the wrong type fails here with ClassCastException.
     */
    override fun create(continuation: Continuation<*>, receiver: Any?): Continuation<*> {
        when (variant) {
            0 -> {
                val next = ScanContinuation(captured as ValueHolder, continuation, 0)
                next.receiver = receiver
                return next
            }
            1 -> {
                val next = ScanContinuation(captured as CameraMonitor, continuation, 1)
                next.receiver = receiver
                return next
            }
            2 -> {
                val next = ScanContinuation(captured as CameraRegistry, continuation, 2)
                next.receiver = receiver
                return next
            }
            3 -> {
                val next = ScanContinuation(captured as CameraEventHandler, continuation, 3)
                next.receiver = receiver
                return next
            }
            4 -> return ScanContinuation(this.receiver as Flow, captured as StateConsumer, continuation, 4)
            5 -> return ScanContinuation(this.receiver as FrameRateLimiter, captured as FrameHolder, continuation, 5)
            6 -> {
                val next = ScanContinuation(captured as IntentFilter, continuation, 6)
                next.receiver = receiver
                return next
            }
            7 -> return ScanContinuation(captured as PruningProcessingQueue, this.receiver, continuation)
            8 -> return ScanContinuation(this.receiver as JavaDataStorage, captured as Function1<Any?, Any?>, continuation, 8)
            9 -> {
                val next = ScanContinuation(captured as List<*>, continuation, 9)
                next.receiver = receiver
                return next
            }
            10 -> return ScanContinuation(
                (this.receiver as CoroutineImpl) as Function2<Any?, Any?, Any?>,
                captured as DataHolder,
                continuation
            )
            11 -> {
                val next = ScanContinuation(captured as DataStoreImpl, continuation, 11)
                next.receiver = receiver
                return next
            }
            12 -> return ScanContinuation(captured as ValueHolder, continuation, 12)
            13 -> {
                val next = ScanContinuation(captured as SessionMonitor, continuation, 13)
                next.receiver = receiver
                return next
            }
            14 -> return ScanContinuation(this.receiver as BatchCollector, captured as SinkHolder, continuation, 14)
            15 -> {
                val next = ScanContinuation(captured as StateMonitor, continuation, 15)
                next.receiver = receiver
                return next
            }
            16 -> return ScanContinuation(this.receiver as SessionsStarter, captured as SessionLifecycle, continuation, 16)
            17 -> return ScanContinuation(this.receiver as SessionManager, captured as SessionData, continuation, 17)
            18 -> {
                val next = ScanContinuation(captured as ChannelFlowBase, continuation, 18)
                next.receiver = receiver
                return next
            }
            19 -> {
                val next = ScanContinuation(captured as ChannelFlowOperator, continuation, 19)
                next.receiver = receiver
                return next
            }
            20 -> return ScanContinuation(this.receiver as Flow, captured as SendingCollector, continuation, 20)
            21 -> {
                val next = ScanContinuation(captured as Collector, continuation, 21)
                next.receiver = receiver
                return next
            }
            22 -> {
                val next = ScanContinuation(captured as RemoteSettingsFetcher, continuation, 22)
                next.receiver = receiver
                return next
            }
            23 -> return ScanContinuation(this.receiver as Flow, captured as FlowValueSink, continuation, 23)
            24 -> {
                val next = ScanContinuation(captured as ScanAdapter, continuation, 24)
                next.receiver = receiver
                return next
            }
            25 -> return ScanContinuation(captured as CleanupTarget, continuation, 25)
            26 -> return ScanContinuation(this.receiver as Connection, continuation, captured as Connection)
            27 -> return ScanContinuation(this.receiver as GattSession, captured as Function1<Any?, Any?>, continuation, 27)
            28 -> return ScanContinuation(this.receiver as ScanAdapter, captured as Permit, continuation, 28)
            else -> return ScanContinuation(this.receiver as List<*>, captured as TorchController, continuation, 29)
        }
    }

    /**
     * Each body follows one protocol. Label 0 is the first entry, label 1 and up are resume
     * points, and any other label throws IllegalStateException. The value returned is either
     * COROUTINE_SUSPENDED or the body's final result, which is Unit in most variants.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                val holder = captured as ValueHolder
                val threads = holder.second as CameraThreads
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // receiver is the producer scope supplied for this run. The forwarder
                        // pushes camera availability changes into it.
                        val scope = receiver as SinkHolder
                        val callback = AvailabilityForwarder(scope)
                        // holder.first is a Provider that yields the CameraManager. holder.second
                        // supplies the threads whose executor or handler delivers the callbacks.
                        val manager = (holder.first as Provider).get() as CameraManager
                        // From API 28 the callback is registered with an executor taken lazily
                        // from threads. On older versions it is registered with a Handler instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            CameraCallbacks.registerAvailability(manager, threads.lazyExecutor.value, callback)
                        } else {
                            manager.registerAvailabilityCallback(callback, threads.handler())
                        }
                        // The unregistrar is built before suspending so that awaitClose can run it
                        // when the channel closes. It removes the same callback from the same
                        // manager.
                        val unregister = Unregistrar(1, manager, callback)
                        // label is set before the call. If awaitClose suspends, resumption lands
                        // in branch 1, which only checks for a failure and returns Unit.
                        label = 1
                        if (ProducerAwait.awaitClose(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            1 -> {
                // Same producer shape as variant 0. Here the manager and threads come from the
                // captured CameraMonitor, and the listener is also given the monitor.
                val monitor = captured as CameraMonitor
                val threads = monitor.threads
                val manager = monitor.manager
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val scope = receiver as SinkHolder
                        val listener = AvailabilityListener(scope, monitor)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            CameraCallbacks.registerAvailability(manager, threads.executor, listener)
                        } else {
                            manager.registerAvailabilityCallback(listener, threads.handler())
                        }
                        // The closer is built around the monitor rather than the manager, so
                        // removal goes through the monitor.
                        val unregister = Unregistrar(2, monitor, listener)
                        label = 1
                        if (ProducerAwait.awaitClose(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val scope = receiver as SinkHolder
                        // The listener is given the registry and the producer scope. Unlike
                        // variants 0 and 1, it is registered with a Handler on every API level.
                        val listener = AvailabilityListener(captured as CameraRegistry, scope)
                        val manager = (captured as CameraRegistry).provider.get() as CameraManager
                        manager.registerAvailabilityCallback(listener, (captured as CameraRegistry).threads.handler())
                        val registry = captured as CameraRegistry
                        // Only the read of cachedCameras happens under registry.lock. Publishing
                        // happens after the lock is released.
                        val cached = synchronized(registry.lock) {
                            registry.cachedCameras
                        }
                        // A cached list is published as it is. Otherwise queryCameras runs, and a
                        // null result publishes nothing, leaving the channel empty until the
                        // listener fires. Because the listener is already registered, changes that
                        // happen during the query still reach scope.
                        if (cached != null) {
                            CameraRegistry.publish(scope, cached)
                        } else {
                            val list = (captured as CameraRegistry).queryCameras()
                            if (list != null) {
                                CameraRegistry.publish(scope, list)
                            }
                        }
                        // When the channel closes, awaitClose runs this closer for the manager and
                        // listener registered above.
                        val unregister = Unregistrar(3, manager, listener)
                        label = 1
                        if (ProducerAwait.awaitClose(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            3 -> {
                var outcome: Any = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val event = receiver as CameraEvent
                        val handler = captured as CameraEventHandler
                        // label is set to 1 before dispatch, so any handler that suspends resumes
                        // into branch 1. Apart from the suspension marker, the handler's return
                        // value is dropped, and the body ends with Unit.
                        label = 1
                        // The event is dispatched by its runtime type to one of four handler
                        // methods. An event of any other type throws UnreachableError(3) before
                        // any handler runs.
                        val step: Any? = if (event is OpenEvent) {
                            handler.onOpen(event, this)
                        } else if (event is ConfigureEvent) {
                            handler.onConfigure(event, this)
                        } else if (event is CloseEvent) {
                            handler.onClose(event, this)
                        } else {
                            if (event !is ErrorEvent) {
                                throw UnreachableError(3)
                            }
                            handler.onError(event, this)
                        }
                        if (step === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                outcome
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val flow = receiver as Flow
                        // The receiver flow is collected into an adapter around the captured
                        // StateConsumer. This run completes only when that collection completes or
                        // fails.
                        val adapter = CollectorAdapter(1, captured as StateConsumer)
                        label = 1
                        if (flow.collect(adapter, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            5 -> {
                val limiter = receiver as FrameRateLimiter
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // A null targetRate skips all pacing. The body goes straight to the latch
                        // wait and then closes the frame.
                        val rate = limiter.targetRate
                        if (rate != null) {
                            val doubleValue = rate.toDouble()
                            // Without a previous frame time, the delay comes from the full period
                            // 1000 / rate ms. For example, a rate of 30 passes about 33.3 ms to
                            // initialDelay.
                            if (limiter.lastFrameTime == null) {
                                val delayMillis = Durations.initialDelay(1000 / doubleValue)
                                label = 1
                                if (Jobs.delay(delayMillis, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // Later frames wait only for what is left of the interval. If
                                // frameInterval yields 33 ms and the last frame was stamped 10 ms
                                // ago, remaining is 33 − (now − last) = 23 ms.
                                val interval = Durations.frameInterval(1000 / doubleValue)
                                val currentTimeMillis = System.currentTimeMillis()
                                val lastFrameTime = limiter.lastFrameTime!!
                                val remaining = interval - (currentTimeMillis - lastFrameTime)
                                // A separate label is used for this delay, but both resume points
                                // share the same branch because nothing after the delay depends on
                                // which path was taken.
                                label = 2
                                if (Jobs.delay(remaining, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    // Every path, with or without a delay, ends by waiting interruptibly on the
                    // gate's latch on the current thread and only then closes the captured frame.
                    // An interrupt during that wait ends the run before the frame is closed.
                    1, 2 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (limiter.gate.sync as Latch).acquireSharedInterruptibly(1)
                (captured as FrameHolder).close()
                UnitValue.INSTANCE
            }
            6 -> {
                val scope = receiver as SinkHolder
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // The forwarder pushes each matching broadcast into scope. It is
                        // registered on the application context from ContextStore using the
                        // captured IntentFilter.
                        val forwarder = BroadcastForwarder(0, scope)
                        val appContext = ContextStore.context()
                        ContextUtils.registerReceiver(appContext, forwarder, captured as IntentFilter, null, 4)
                        // When the channel closes, awaitClose runs this unregistrar, which removes
                        // the forwarder registered just above.
                        val unregister = ReceiverUnregistrar(1, forwarder)
                        // receiver is cleared before suspending so the run no longer references
                        // the producer scope. The local scope is still handed to awaitClose.
                        receiver = null
                        label = 1
                        if (ProducerAwait.awaitClose(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            7 -> {
                val item = receiver
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // Each item is logged under the CXCP tag before it is processed.
                        Log.d("CXCP", "PruningProcessingQueue: Processing $item")
                        // The queue's processor must be a ScanContinuation. Its invoke creates a
                        // fresh run of it with the item as receiver and this as continuation.
                        val processor = (captured as PruningProcessingQueue).processor as ScanContinuation
                        label = 1
                        // If processing suspends, branch 1 resumes once it finishes. A failure in
                        // processing is rethrown there by throwOnFailure.
                        if (processor.invoke(item, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            8 -> {
                val storage = receiver as JavaDataStorage
                // This thread-local marks whether an edit is already running on the current
                // thread. It blocks nested edit() calls, which would otherwise wait on themselves.
                val inEdit = storage.threadLocal
                val suspended = COROUTINE_SUSPENDED
                var edited: Any? = null
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val current = inEdit.get()
                        // Only Boolean true counts as an edit in progress; a null or false value
                        // lets the edit proceed.
                        if (current == true) {
                            throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                        }
                        // The flag is set before the edit starts. It is cleared on every exit
                        // below: an exception at start, a failed resume, a failed cast, or a
                        // normal return. While the edit is suspended the flag stays true.
                        inEdit.set(true)
                        try {
                            val dataStore = storage.dataStore
                            // The captured user block is wrapped in an EditBlock so that
                            // PreferenceEditing can run it against the storage's data store.
                            val block = EditBlock(captured as Function1<Any?, Any?>, null, 9)
                            label = 1
                            // edited holds the edit's result when it completes without suspending.
                            // After a resume, the same value arrives in result instead, and branch
                            // 1 copies it over.
                            edited = PreferenceEditing.edit(dataStore, block, this)
                            if (edited === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            inEdit.set(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            FailureChecks.throwOnFailure(result)
                            edited = result
                        } catch (e: Throwable) {
                            inEdit.set(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result must be a Preferences instance. A value of another type throws
                // ClassCastException, and the flag is still cleared before that exception
                // propagates.
                val preferences = try {
                    edited as Preferences
                } catch (e: Throwable) {
                    inEdit.set(false)
                    throw e
                }
                // The flag is cleared on the success path just before the edited preferences are
                // returned as this run's result.
                inEdit.set(false)
                preferences
            }
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val api = receiver as InitializerApi
                        val migrations = captured as List<*>
                        label = 1
                        // Runs every migration in the captured list against the initializer API.
                        // An empty list finishes at once, and the run ends with Unit after the
                        // last migration.
                        if (Migrations.runAll(migrations, api, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            10 -> {
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val block = receiver as CoroutineImpl
                        // The holder's current value is given to the block as its receiver, and
                        // this run is its continuation.
                        val value = (captured as DataHolder).value
                        // This is a tail call: whatever the block returns, either the suspension
                        // marker or a final value, is returned directly from invokeSuspend. On
                        // resume, branch 1 passes the block's result through unchanged.
                        label = 1
                        (block as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> {
                        FailureChecks.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val message = receiver as DataMessage
                        val store = captured as DataStoreImpl
                        label = 1
                        // Forwards one message to the captured store's handler. This run finishes
                        // when handling completes, and a failure is rethrown on resume.
                        if (DataStoreImpl.handle(store, message, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            12 -> {
                val holder = captured as ValueHolder
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // Precondition: the counter in holder.fourth must be positive on entry.
                        // Zero or a negative count fails with "Check failed." When the check
                        // passes, control falls through into the receive loop below.
                        if (((holder.fourth as CounterHolder).count as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    1 -> {
                        // This branch resumes after mailbox.receive. The handler was parked in
                        // receiver before suspending, so it is read back here, and result holds
                        // the received item.
                        val handler: Function2<Any?, Any?, Any?> = receiver as ScanContinuation
                        FailureChecks.throwOnFailure(result)
                        // receiver is cleared before the handler runs so the run does not keep the
                        // handler while the handler itself may suspend.
                        receiver = null
                        label = 2
                        if (handler.invoke(result, this) === suspended) {
                            return suspended
                        }
                        // Each handled item decrements the counter. When it reaches zero the run
                        // ends; otherwise control drops into the loop for the next item.
                        if (((holder.fourth as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                            return UnitValue.INSTANCE
                        }
                    }
                    2 -> {
                        FailureChecks.throwOnFailure(result)
                        // This branch resumes after a handler suspension and does the same
                        // decrement-and-check as branch 1.
                        if (((holder.fourth as CounterHolder).count as AtomicInteger).decrementAndGet() == 0) {
                            return UnitValue.INSTANCE
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Drain one queued item per pending request until the counter reaches zero.
                do {
                    // At the start of each pass, the scope in holder.first is checked for
                    // activity, so a cancelled scope stops the loop before another receive.
                    Jobs.ensureActive((holder.first as Scope).context())
                    val handler: Function2<Any?, Any?, Any?> = holder.second as ScanContinuation
                    val mailbox = holder.third as Mailbox
                    // receiver holds the handler only while receive may suspend, so branch 1 can
                    // recover it. It is cleared again below before the handler runs.
                    receiver = handler
                    label = 1
                    // Worked example: with the counter at 3 and nothing else changing it, three
                    // items are received and handled. The decrements yield 2, then 1, then 0, and
                    // the zero ends the loop with Unit.
                    val item = mailbox.receive(this)
                    if (item === suspended) {
                        return suspended
                    }
                    receiver = null
                    label = 2
                    if (handler.invoke(item, this) === suspended) {
                        return suspended
                    }
                } while (((holder.fourth as CounterHolder).count as AtomicInteger).decrementAndGet() != 0)
                UnitValue.INSTANCE
            }
            13 -> {
                val monitor = captured as SessionMonitor
                // Null on resume: receiver is cleared before the wait below.
                val scope = receiver as SinkHolder?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // The monitor's source is turned into a flow. Each value is forwarded to
                        // scope by FlowForwarder, and errors go through the error handler. The
                        // resulting pipeline is launched in the monitor's dispatcher scope.
                        val source = FlowAdapters.asFlow(monitor.source)
                        val forwarder = FlowForwarder(monitor, scope, null, 1)
                        val transformed = TransformedFlow(source, forwarder, 4)
                        val handler = ErrorHandler(monitor, scope, null, 1)
                        // The launched job is stored on the monitor, so the handle to the running
                        // pipeline lives on the monitor, not on this run.
                        monitor.job = Flows.launchIn(TransformedFlow(transformed, handler, 2), monitor.dispatchers.scope())
                        receiver = null
                        label = 1
                        // awaitClose keeps this producer open until the channel is closed. The
                        // pipeline keeps feeding scope while it waits, and the closer passed here
                        // is a NoOpCloser.
                        if (ProducerAwait.awaitClose(scope, NoOpCloser(9), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            14 -> {
                val channel = captured as SinkHolder
                val batch = receiver as BatchCollector
                val done = UnitValue.INSTANCE
                val suspended = COROUTINE_SUSPENDED
                val ready: Any?
                if (label == 2) {
                    // Label 2 means awaitReady suspended. Its Boolean arrives in result, and the
                    // delay step is skipped.
                    FailureChecks.throwOnFailure(result)
                    ready = result
                } else {
                    when (label) {
                        0 -> {
                            FailureChecks.throwOnFailure(result)
                            // The body first waits out BatchCollector.flushDelay, converted by
                            // Jobs.toMillis, and then asks whether the batch is ready.
                            val delayMillis = Jobs.toMillis(BatchCollector.flushDelay)
                            label = 1
                            if (Jobs.delay(delayMillis, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> FailureChecks.throwOnFailure(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // This is reached both directly after a delay that did not suspend and after
                    // resuming from one; either way the readiness query is made next.
                    label = 2
                    ready = BatchCollector.awaitReady(batch, this)
                    if (ready === suspended) {
                        return suspended
                    }
                }
                // Only a true answer delivers the batch: all collected items go through the
                // captured channel in one call, and the producer is then finished with a null
                // cause. A false answer returns Unit without delivering or finishing.
                if (ready as Boolean) {
                    val items = batch.items
                    val producer = channel as ProducerChannel
                    producer.deliver(items)
                    producer.finish(null)
                }
                done
            }
            15 -> {
                val monitor = captured as StateMonitor
                // Null on resume: receiver is cleared before the wait below.
                val scope = receiver as SinkHolder?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // Same pipeline as variant 13, but for a StateMonitor. The forwarder and
                        // error handler are built with a different last constructor argument.
                        val source = FlowAdapters.asFlow(monitor.source)
                        val forwarder = FlowForwarder(monitor, scope, null, 2)
                        val transformed = TransformedFlow(source, forwarder, 4)
                        val handler = ErrorHandler(monitor, scope, null, 2)
                        monitor.job = Flows.launchIn(TransformedFlow(transformed, handler, 2), monitor.dispatchers.scope())
                        receiver = null
                        label = 1
                        if (ProducerAwait.awaitClose(scope, NoOpCloser(9), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            16 -> {
                val starter = receiver as SessionsStarter
                // settings provides the local and remote sources that are read after the refresh
                // below.
                val settings = starter.settings
                val suspended = COROUTINE_SUSPENDED
                if (label != 2) {
                    val subscribers: Any?
                    when (label) {
                        0 -> {
                            FailureChecks.throwOnFailure(result)
                            label = 1
                            // The subscriber map is fetched first. When that fetch suspends,
                            // branch 1 receives the map in result.
                            subscribers = SubscriberRegistry.INSTANCE.subscribers(this)
                            if (subscribers === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            FailureChecks.throwOnFailure(result)
                            subscribers = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val collection = (subscribers as Map<*, *>).values
                    // An empty map, and a map in which no subscriber's delegate is enabled, both
                    // log the same message and return without refreshing settings.
                    if (collection.isEmpty()) {
                        Boxing.box(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                        return UnitValue.INSTANCE
                    }
                    val iterator = collection.iterator()
                    // The loop stops at the first subscriber whose delegate is enabled. Only when
                    // such a subscriber exists does execution go on to refresh the settings.
                    do {
                        if (!iterator.hasNext()) {
                            Boxing.box(Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events."))
                            return UnitValue.INSTANCE
                        }
                    } while (!(iterator.next() as Subscriber).delegate.isEnabled())
                    // Label 2 marks the refresh as the last suspension point. Its resume skips
                    // everything above and goes straight to reading the enabled flags.
                    label = 2
                    if (settings.refresh(this) === suspended) {
                        return suspended
                    }
                } else {
                    FailureChecks.throwOnFailure(result)
                }
                // A local setting overrides the remote one, and when neither is set sessions
                // default to enabled. For example, local null with remote false disables; local
                // true with remote false enables; both null enables.
                val localEnabled = settings.local.sessionsEnabled()
                val enabled: Boolean
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.remote.sessionsEnabled()
                    enabled = remoteEnabled ?: true
                }
                if (!enabled) {
                    Boxing.box(Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events."))
                } else {
                    val app = starter.app
                    val lifecycle = captured as SessionLifecycle
                    val listener = BackgroundListener(lifecycle)
                    // If verifyActive throws, the listener is never added. Otherwise the
                    // background listener built from the captured lifecycle is appended to the
                    // app's lifecycle listeners.
                    app.verifyActive()
                    app.lifecycleListeners.add(listener)
                }
                UnitValue.INSTANCE
            }
            17 -> {
                val session = captured as SessionData
                val manager = receiver as SessionManager
                val suspended = COROUTINE_SUSPENDED
                // The labelled do-while(false) lets each success path break to the common Unit
                // return. Falling through the switch leads to the failure handling after it.
                update@ do {
                    val failure: Exception
                    when (label) {
                        0 -> {
                            FailureChecks.throwOnFailure(result)
                            try {
                                // Updates the persisted session data. Success, whether immediate
                                // or after a resume, ends the run.
                                val dataStore = manager.dataStore
                                val block = UpdateBlock(manager, null, 1)
                                label = 1
                                if (dataStore.updateData(block, this) === suspended) {
                                    return suspended
                                }
                                break@update
                            } catch (e: Exception) {
                                // Only an Exception from the update is caught and recorded here.
                                // An Error, or a failure on any other label, propagates.
                                failure = e
                            }
                        }
                        1 -> {
                            try {
                                FailureChecks.throwOnFailure(result)
                                break@update
                            } catch (e: Exception) {
                                failure = e
                            }
                        }
                        // This branch resumes after notifySession. A failure there is not caught
                        // and propagates to the caller.
                        2 -> {
                            FailureChecks.throwOnFailure(result)
                            break@update
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The failure message is logged. If shouldRegenerate rejects the session, the
                    // run ends here with Unit.
                    Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + failure.message)
                    // On approval, new details are generated from the old ones, and
                    // manager.current is replaced by a copy carrying them. A publisher task is
                    // launched, and the session is then notified with the FALLBACK event.
                    if (manager.shouldRegenerate(session)) {
                        val details = manager.generator.generate(session.details)
                        manager.current = SessionData.copy(session, details, null, null, 4)
                        val publisher = manager.publisher as SessionPublisher
                        // The publisher task is launched in a scope built from the publisher's
                        // context and is not awaited, so it runs independently of this run.
                        Jobs.launch(Jobs.scopeOf(publisher.context), null, null, SessionUpdateTask(publisher, details, null), 3)
                        val sessionId = details.sessionId
                        val event = SessionEvent.FALLBACK
                        label = 2
                        if (SessionManager.notifySession(manager, sessionId, event, this) === suspended) {
                            return suspended
                        }
                    }
                } while (false)
                UnitValue.INSTANCE
            }
            18 -> {
                val scope = receiver as SinkHolder
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val flow = captured as ChannelFlowBase
                        // receiver is cleared before suspending. The local scope is still passed
                        // on, so the flow sends its values into scope until collection finishes.
                        receiver = null
                        label = 1
                        if (flow.collectTo(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            19 -> {
                val collector = receiver as Collector
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val operator = captured as ChannelFlowOperator
                        // The collector is taken from receiver, which is then cleared. The
                        // operator's flowCollect drives it until the upstream completes.
                        receiver = null
                        label = 1
                        if (operator.flowCollect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val flow = receiver as Flow
                        val collector = captured as SendingCollector
                        label = 1
                        // Collects the receiver flow directly into the captured SendingCollector,
                        // with no adapter in between.
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            21 -> {
                // receiver carries the single value this run emits.
                val value = receiver
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val collector = captured as Collector
                        // receiver is cleared before emit so the value is not retained while emit
                        // may suspend. The local copy is what gets emitted.
                        receiver = null
                        label = 1
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            22 -> {
                val fetcher = captured as RemoteSettingsFetcher
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val json = receiver as JSONObject
                        Log.d("FirebaseSessions", "Fetched settings: $json")
                        var sessionsEnabled: Boolean? = null
                        var samplingRate: Double? = null
                        var sessionTimeout: Int? = null
                        var cacheDuration: Int? = null
                        // Settings are read only from the app_quality object. Without that key,
                        // all four values stay null.
                        if (json.has("app_quality")) {
                            val appQuality = json.get("app_quality") as JSONObject
                            // Each key is read only when present. A JSONException keeps the values
                            // already read and leaves the rest null; it is logged and not
                            // rethrown.
                            try {
                                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                                    appQuality.get("sessions_enabled") as Boolean
                                } else {
                                    null
                                }
                                samplingRate = if (appQuality.has("sampling_rate")) {
                                    appQuality.get("sampling_rate") as Double
                                } else {
                                    null
                                }
                                sessionTimeout = if (appQuality.has("session_timeout_seconds")) {
                                    appQuality.get("session_timeout_seconds") as Int
                                } else {
                                    null
                                }
                                // cache_duration is the only value left unset when its key is
                                // missing, so the default below applies.
                                if (appQuality.has("cache_duration")) {
                                    cacheDuration = appQuality.get("cache_duration") as Int
                                }
                            } catch (e: JSONException) {
                                Boxing.box(Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e))
                            }
                        }
                        val cache = fetcher.cache
                        // A missing cache_duration falls back to DEFAULT_CACHE_DURATION. The other
                        // missing values are stored as null.
                        val duration = cacheDuration ?: RemoteSettingsFetcher.DEFAULT_CACHE_DURATION
                        // The entry is stamped with the fetcher's time provider in milliseconds,
                        // which later checks can compare against the duration.
                        val fetchedAt = fetcher.timeProvider.currentTime().millis
                        val entry = SettingsEntry(sessionsEnabled, samplingRate, sessionTimeout, duration, fetchedAt)
                        label = 1
                        // Writing the entry to the cache may suspend. The run ends with Unit once
                        // it is written, and a write failure is rethrown on resume.
                        if (cache.update(entry, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val flow = receiver as Flow
                        val adapter = CollectorAdapter(4, captured as FlowValueSink)
                        label = 1
                        if (flow.collect(adapter, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            24 -> {
                // adapter.first holds the ScanSettings, adapter.second the logger and
                // adapter.third the scan request. All three are read before branching, on both
                // entry and resume.
                val adapter = captured as ScanAdapter
                val request = adapter.third as ScanRequest
                val log = adapter.second as LogNode
                // Null on resume: receiver is cleared before the wait below.
                val scope = receiver as SinkHolder?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val initNode = log.inner as LogNode
                        val initLevel = initNode.inner as LogLevel
                        val events = LogLevel.Events
                        // Each of the four log statements in this branch is written only when the
                        // logger node's level is Events or Data.
                        if (initLevel == events || initLevel == LogLevel.Data) {
                            val statement = Statement(initNode, log.label as String)
                            statement.message = "Initializing scan"
                            Logs.write(statement, "message", log.tag as String, null)
                        }
                        // A null bluetoothLeScanner throws a ScanException with BluetoothDisabled,
                        // before any permission or location check.
                        val scanner = BluetoothAdapters.adapter().bluetoothLeScanner
                            ?: throw ScanException(ScanError.BluetoothDisabled, "Bluetooth disabled")
                        val permissionNode = log.inner as LogNode
                        val permissionLevel = permissionNode.inner as LogLevel
                        if (permissionLevel == events || permissionLevel == LogLevel.Data) {
                            val statement = Statement(permissionNode, log.label as String)
                            statement.message = "Checking permissions for scanning"
                            Log.v(log.tag as String, statement.build(), null)
                        }
                        // The permission check uses the application context from AppContextHolder.
                        val context = AppContextHolder.context()
                        val permission = Permissions.scanPermission
                        // Any result other than zero from checkPermission counts as a missing
                        // permission and throws an IllegalStateException that names it.
                        if (ContextUtils.checkPermission(context, permission) != 0) {
                            throw IllegalStateException("Missing required $permission for scanning")
                        }
                        // scope is non-null here because create set receiver for this run. The
                        // callback pushes scan results into it.
                        val callback = ScanCallbackImpl(adapter, scope!!)
                        val requirementsNode = log.inner as LogNode
                        val requirementsLevel = requirementsNode.inner as LogLevel
                        if (requirementsLevel == events || requirementsLevel == LogLevel.Data) {
                            val statement = Statement(requirementsNode, log.label as String)
                            statement.message = "Checking scanning requirements"
                            Log.v(log.tag as String, statement.build(), null)
                        }
                        val sdk = Build.VERSION.SDK_INT
                        // On SDK 30 and below, location services must be on for scanning. A
                        // missing LocationManager throws IllegalStateException, and a disabled
                        // location service throws a ScanException with LocationServicesDisabled.
                        if (sdk <= 30) {
                            val locationManager = AppContextHolder.context().getSystemService(LocationManager::class.java)
                                ?: throw IllegalStateException("Location manager unavailable")
                            LocationCompatInit.marker
                            val locationEnabled = if (sdk >= 28) {
                                LocationApi28.isLocationEnabled(locationManager)
                            } else {
                                // Below API 28 it is enough for either the network provider or the
                                // gps provider to be enabled.
                                locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
                            }
                            if (!locationEnabled) {
                                throw ScanException(
                                    ScanError.LocationServicesDisabled,
                                    "Location services are required for scanning but are disabled"
                                )
                            }
                        }
                        // ScanGuard.check runs after all requirement checks and immediately before
                        // the scan starts, so an exception from it leaves no scan running.
                        ScanGuard.check()
                        val startNode = log.inner as LogNode
                        val startLevel = startNode.inner as LogLevel
                        if (startLevel == events || startLevel == LogLevel.Data) {
                            val statement = Statement(startNode, log.label as String)
                            statement.withMessage(ScanDescriptions.describe("Starting", request))
                            Log.i(log.tag as String, statement.build(), null)
                        }
                        // The scan is started with the request's first argument, the adapter's
                        // ScanSettings and the callback built above.
                        scanner.startScan(request.a, adapter.first as ScanSettings, callback)
                        // When the channel closes, awaitClose runs this stopper, which stops the
                        // same scanner using the same callback.
                        val stopper = ScanStopper(adapter, scanner, callback, 0)
                        // receiver is cleared before the long wait. The local scope is still
                        // passed to awaitClose.
                        receiver = null
                        label = 1
                        if (ProducerAwait.awaitClose(scope, stopper, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                val failure: Throwable
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // awaitCancellation is expected to end only by throwing. If it ever
                        // returned, UnreachableError(2) would be thrown inside the same try and
                        // handled like any other throwable.
                        try {
                            label = 1
                            // Any throwable that ends the wait, including a cancellation
                            // exception, is captured as failure rather than propagated
                            // immediately.
                            if (Jobs.awaitCancellation(this) === suspended) {
                                return suspended
                            }
                            throw UnreachableError(2)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            FailureChecks.throwOnFailure(result)
                            throw UnreachableError(2)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        // This branch resumes after the cleanup suspended. The throwable saved in
                        // receiver is rethrown, unless the cleanup's own result carries a failure,
                        // which throwOnFailure throws first.
                        val saved = receiver as Throwable
                        FailureChecks.throwOnFailure(result)
                        throw saved
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Run the cleanup before rethrowing whatever ended the wait.
                val target = captured as CleanupTarget
                // The throwable is kept in receiver so it survives a suspension of the cleanup and
                // can be rethrown by branch 2.
                receiver = failure
                label = 2
                // If the cleanup finishes without suspending, the failure is rethrown at once.
                // Otherwise the suspension marker is returned, and the failure is rethrown on
                // resume. This run never completes normally.
                if (target.cleanup(this) !== suspended) {
                    throw failure
                }
                suspended
            }
            26 -> {
                val connection = captured as Connection
                val suspended = COROUTINE_SUSPENDED
                val observed: Any?
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // The body watches the receiver connection's status flow and waits for the
                        // first state that passes the filter.
                        val stateFlow = (receiver as Connection).status.flow
                        // Flows.first waits on this filtered flow. If it suspends, branch 1
                        // receives the matching state in result.
                        val filtered = FilterFlow(stateFlow, 5)
                        label = 1
                        observed = Flows.first(filtered, this)
                        if (observed === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        FailureChecks.throwOnFailure(result)
                        observed = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The matched state is converted to a string only for the log entry, which is
                // written when the level is Events or Data.
                val state = (observed as ConnectionState).toString()
                val logger = connection.logger
                val node = logger.inner as LogNode
                val level = node.inner as LogLevel
                if (level == LogLevel.Events || level == LogLevel.Data) {
                    val statement = Statement(node, logger.label as String)
                    statement.message = "Disconnect detected"
                    statement.put("state", state)
                    Logs.write(statement, "message", logger.tag as String, null)
                }
                // The captured connection's closed job is completed with a failure wrapping this
                // DisconnectException, so anything waiting on closed sees the disconnect as an
                // error.
                val reason = DisconnectException("Disconnect detected", 2)
                val closed: Job = connection.closed as JobImpl
                closed.finish(FailedCompletion(reason, false))
                UnitValue.INSTANCE
            }
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        val session = receiver as GattSession
                        val block = captured as Function1<Any?, Any?>
                        label = 1
                        // Runs the captured block inside the receiver GattSession. The block's
                        // result is dropped, and the run ends with Unit.
                        if (session.execute(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                UnitValue.INSTANCE
            }
            28 -> {
                when (label) {
                    0 -> {
                        FailureChecks.throwOnFailure(result)
                        // The gate is read from the receiver ScanAdapter's second component, and
                        // the captured Permit is passed to it.
                        val gate = (receiver as ScanAdapter).second as ConnectionGate
                        val permit = captured as Permit
                        label = 1
                        // This is a tail call like variant 10: gate.run's return value, either the
                        // suspension marker or its result, is returned as is. Branch 1 passes the
                        // resumed result through unchanged.
                        gate.run(permit, this)
                    }
                    1 -> {
                        FailureChecks.throwOnFailure(result)
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                // The torch to adjust comes from the captured controller, and receiver holds the
                // list of jobs to wait for first.
                val torch = (captured as TorchController).torch
                val suspended = COROUTINE_SUSPENDED
                // Nested labelled do-while(false) blocks encode the resume points. Label 2 breaks
                // out to the second torch step, and label 3 breaks out to the final log.
                restore@ do {
                    reset@ do {
                        when (label) {
                            0 -> {
                                FailureChecks.throwOnFailure(result)
                                val pending = receiver as List<*>
                                label = 1
                                // Every pending job must finish before the torch is touched. An
                                // empty list lets joinAll return straight away.
                                if (Jobs.joinAll(pending, this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> FailureChecks.throwOnFailure(result)
                            2 -> {
                                FailureChecks.throwOnFailure(result)
                                break@reset
                            }
                            3 -> {
                                FailureChecks.throwOnFailure(result)
                                break@restore
                            }
                            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Logging in this body goes through LogGate under the CXCP tag.
                        if (LogGate.isEnabled(3, "CXCP")) {
                            Log.d("CXCP", "Re-enable Torch to correct the Torch state")
                        }
                        // First step: setTorch with 0. Its job is awaited before the second step
                        // starts, and a suspension resumes at label 2.
                        val resetJob = TorchState.setTorch(torch, 0, 6)
                        label = 2
                        if (resetJob.await(this) === suspended) {
                            return suspended
                        }
                    } while (false)
                    // Second step: setTorch with 2, awaited in the same way. A suspension resumes
                    // at label 3, which only checks for failure before the closing log.
                    val restoreJob = TorchState.setTorch(torch, 2, 6)
                    label = 3
                    if (restoreJob.await(this) === suspended) {
                        return suspended
                    }
                } while (false)
                // The completion message is written only after both torch jobs have finished
                // without failure.
                if (LogGate.isEnabled(3, "CXCP")) {
                    Log.d("CXCP", "Re-enable Torch to correct the Torch state, done")
                }
                UnitValue.INSTANCE
            }
        }
    }
}
