package app.ble2

import app.ble.deviceinfo.CharacteristicController
import app.camera.capture.CallbackPair
import app.dispatch.DispatchRunnable
import app.events.ConnectionErrors
import app.state.StateMonitor
import app.transfer.ByteWriteCoroutine
import app.transfer.NotificationSetupCoroutine
import app.transfer.UroflowCharacteristic
import app.transfer.UroflowCommand
import app.urine.device.ReadInfoAction
import b6.B_2
import camera.ScanContinuation
import co.touchlab.kermit.Logger
import devices.BaseDevice
import devices.SuspendTask
import e6.M_2
import e6.U_2
import execution.ExecutionProvider
import flow.SinkHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import model.AdvertisementData
import model.DeviceResult

/**
 * A uroflowmeter. [connect] runs the connection flow (ScanContinuation variant 15, whose forwarder
 * ConnectTask variant 2 stores the connection in [gattConnection] and builds the session's shared
 * notification flow). Commands go to [UroflowCharacteristic.WRITE]; a load gathers what the meter
 * notifies until it falls quiet and parses it with DispatchRunnable kind 8. [cacheStore] is the
 * device's scope, in which the connection and its notifications run.
 */
class BleDevice(
    callbacks: CallbackPair?,
    @JvmField val address: String,
    @JvmField val deviceName: String?,
    @JvmField val advertisementData: Map<String, Any?>?,
) : BaseDevice(), StateMonitor {
    @JvmField
    val cacheStore = ExecutionProvider(callbacks?.provider)

    /** Guards [output], the bytes notified since the last load began. */
    @JvmField
    val mutex = Mutex()

    @JvmField
    val output = Ref.ObjectRef<ByteArray>().apply { element = ByteArray(0) }

    /** The open connection (a CharacteristicController), null when not connected. */
    @JvmField
    @Volatile
    var gattConnection: Any? = null

    @Volatile
    private var session: UroflowSession? = null

    override fun getName(): String? = deviceName

    override fun deviceAddress(): String = address

    override fun status(): B_2 = cacheStore.current()

    /** The session of the open connection, made on first use after a connect. */
    @Synchronized
    fun getOrCreateSession(): UroflowSession {
        val existing = session
        if (existing != null && existing.connection === gattConnection) return existing
        val fresh = UroflowSession(gattConnection)
        session = fresh
        return fresh
    }

    /** The notification pipeline ended (SwitchTask kind 8): the next connect builds a new session. */
    @Synchronized
    fun endSession() {
        session = null
    }

    /** Forgets the connection and its session and cancels the device's scope (which disconnects). */
    @Synchronized
    fun reset() {
        job?.cancel()
        job = null
        gattConnection = null
        session = null
        output.element = ByteArray(0)
        cacheStore.reset()
    }

    private fun connection(): CharacteristicController =
        gattConnection as CharacteristicController? ?: throw IllegalStateException("Not connected to device")

    /** Writes [bytes] to the meter's command characteristic. */
    suspend fun write(bytes: ByteArray) {
        connection().writeCharacteristic(UroflowCharacteristic.WRITE.characteristicId(), bytes)
    }

    override suspend fun connect() {
        ConnectionErrors.track(address, deviceName)
        U_2.i(U_2.g(ScanContinuation(this, null, 15)))
    }

    override suspend fun disconnect() {
        ConnectionErrors.setListener(null)
        reset()
        // The same pause as the urine analyzer's, after the connection state is cleared.
        delay(300)
    }

    override suspend fun readInfo(): DeviceResult {
        val info = try {
            U_2.l(ReadInfoAction(CallbackPair.deviceFlow(address), 0))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("UROFLOW_BLE: Failed to read device info", e)
            null
        }
        val systemId = info?.systemId
        val id = if (systemId == null || Regex("^0x0+$").matches(systemId)) address else systemId
        val adv = advertisementData?.let { adv ->
            AdvertisementData(
                rssi = adv["rssi"] as? Int,
                txPower = adv["txPower"] as? Int,
                isConnectable = adv["isConnectable"] as? Boolean,
                serviceUuids = (adv["uuids"] as? List<*>) ?: emptyList<Any>(),
                manufacturerData = (adv["manufacturerData"] as? Map<*, *>)?.get("data") as? ByteArray,
            )
        }
        return DeviceResult(deviceName ?: "", address, id, info, adv)
    }

    override suspend fun startMeasure() {
        connection()
        ByteWriteCoroutine(this, UroflowCommand.START_MEASURE.bytes())
    }

    override suspend fun stopMeasure() {
        connection()
        ByteWriteCoroutine(this, UroflowCommand.STOP_MEASURE.bytes())
    }

    override suspend fun deleteData() {
        connection()
        ByteWriteCoroutine(this, UroflowCommand.DELETE_ALL.bytes())
    }

    /**
     * Asks the meter for its records: each notified chunk goes through NotificationSetupCoroutine,
     * whose parse job (RecordingStartContinuation) hands the bytes gathered once the meter has been
     * quiet to the parser (DispatchRunnable kind 8); the parser's sink ends the load. SuspendTask
     * kind 4 is the notifications' catch stage. No data gives an empty list.
     */
    override suspend fun loadData(): List<Any?> {
        connection()
        val notifications = getOrCreateSession().notifications as M_2?
            ?: throw IllegalStateException("Notifications are not set up")
        val analyses = withTimeout(LOAD_TIMEOUT_MS) {
            channelFlow<Any?> {
                mutex.withLock { output.element = ByteArray(0) }
                val parseJob = Ref.ObjectRef<Job?>()
                val holder = Ref.ObjectRef<Any?>()
                val parser = DispatchRunnable(holder, SinkHolder.of(this), null)
                val chunks = e6.q(notifications.onEach { chunk ->
                    NotificationSetupCoroutine(this@BleDevice, parseJob, this, output, holder, parser, chunk as ByteArray)
                }, SuspendTask(this, null, 4), 2)
                launch(start = CoroutineStart.UNDISPATCHED) { chunks.collect {} }
                write(UroflowCommand.LOAD.bytes())
                awaitClose()
            }.first()
        }
        return analyses as? List<Any?> ?: emptyList()
    }

    companion object {
        const val LOAD_TIMEOUT_MS: Long = 30_000L
    }
}
