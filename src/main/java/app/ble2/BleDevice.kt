package app.ble2

import app.camera.capture.CallbackPair
import app.state.StateMonitor
import b6.B_2
import devices.BaseDevice
import execution.ExecutionProvider
import kotlinx.coroutines.sync.Mutex
import model.AdvertisementData
import model.DeviceResult

/**
 * A uroflowmeter. [gattConnection] holds the open connection (a CharacteristicController) and
 * [getOrCreateSession] the session whose notification pipeline ConnectTask variant 2 builds.
 * [cacheStore] is the device's scope, in which that pipeline runs.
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
    @Volatile
    var output: ByteArray = ByteArray(0)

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

    /** The notification pipeline ended: the next connect builds a new session. */
    @Synchronized
    fun endSession() {
        session = null
    }

    /** Forgets the connection and its session and cancels the device's scope. */
    @Synchronized
    fun reset() {
        job?.cancel()
        job = null
        gattConnection = null
        session = null
        output = ByteArray(0)
        cacheStore.reset()
    }

    /** Writes [bytes] to the meter's command characteristic. */
    suspend fun write(bytes: ByteArray) {
        gattConnection ?: throw IllegalStateException("Not connected to device")
        throw IllegalStateException("Uroflowmeter connection is not available")
    }

    override suspend fun connect() {
        throw IllegalStateException("Uroflowmeter connection is not available")
    }

    override suspend fun disconnect() {
        reset()
    }

    override suspend fun readInfo(): DeviceResult {
        val adv = advertisementData?.let { adv ->
            AdvertisementData(
                rssi = adv["rssi"] as? Int,
                txPower = adv["txPower"] as? Int,
                isConnectable = adv["isConnectable"] as? Boolean,
                serviceUuids = (adv["uuids"] as? List<*>) ?: emptyList<Any>(),
                manufacturerData = (adv["manufacturerData"] as? Map<*, *>)?.get("data") as? ByteArray,
            )
        }
        return DeviceResult(deviceName ?: "", address, address, null, adv)
    }

    override suspend fun loadData(): List<Any?> {
        gattConnection ?: throw IllegalStateException("Not connected to device")
        return emptyList()
    }

    override suspend fun deleteData() {
        gattConnection ?: throw IllegalStateException("Not connected to device")
    }
}
