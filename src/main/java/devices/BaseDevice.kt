package devices

import app.ble.deviceinfo.CharacteristicController
import app.disconnect.DisconnectCoroutine
import app.monitors.SessionMonitor
import b6.B_2
import java.util.WeakHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import model.DeviceResult

/**
 * One analyzer the devices plugin talks to, found by its MAC address. The plugin's actions (connect,
 * disconnect, device info, load, clear, measure) are these members; a device kind that lacks an
 * action fails it with [UnsupportedOperationException].
 */
abstract class BaseDevice : SessionMonitor {
    init {
        synchronized(live) { live[this] = ++made }
    }

    /** The job that forwards the device's connection (ScanContinuation variants 13 and 15). */
    override var job: Job? = null

    /** The scope of [job]: the device's own ([status]). */
    override val dispatchers: SessionMonitor.Dispatchers
        get() = SessionMonitor.Dispatchers { status() }

    /**
     * The connection step: connects to the peripheral at [deviceAddress] over GATT (services
     * discovered, DisconnectCoroutine mode 0) and gives its CharacteristicController. The peripheral
     * is bound to the device's scope ([status]): when that scope ends (the device cleared its
     * connection), it disconnects (mode 2: within 5 s, a failure logged).
     */
    override val source: suspend () -> Any? = {
        // Kable's peripheral(address): the adapter's device at the address.
        val connected = u4.i(app.bluetooth.BluetoothAdapters.remoteDevice(deviceAddress()))
        val connection = kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = connected }
        status().coroutineContext.job.invokeOnCompletion {
            runBlocking { DisconnectCoroutine(connection, 2)(b6.E_2.asShortScope(this)) }
        }
        DisconnectCoroutine(connection, 0)(status())
        gattController(connected)
    }

    /** The advertised name, if any. */
    abstract fun getName(): String?

    /** The MAC address the device was created for. */
    abstract fun deviceAddress(): String

    /** The scope the device's own work runs in. */
    abstract fun status(): B_2

    abstract suspend fun connect()

    abstract suspend fun disconnect()

    /** Name, address, unique ID, GATT device information and advertisement of the device. */
    abstract suspend fun readInfo(): DeviceResult

    /** Every stored analysis, oldest first. */
    abstract suspend fun loadData(): List<Any?>

    /** Deletes every stored analysis. */
    abstract suspend fun deleteData()

    /** The newest stored analysis alone (empty when the device holds none). */
    open suspend fun loadLastData(): List<Any?> {
        val all = loadData()
        return if (all.isEmpty()) emptyList() else listOf(all.last())
    }

    /** Deletes the newest stored analysis. */
    open suspend fun deleteLastData() {
        throw UnsupportedOperationException("Deleting the last analysis is not supported by ${getName() ?: deviceAddress()}")
    }

    open suspend fun startMeasure() {
        throw UnsupportedOperationException("Measuring is not supported by ${getName() ?: deviceAddress()}")
    }

    open suspend fun stopMeasure() {
        throw UnsupportedOperationException("Measuring is not supported by ${getName() ?: deviceAddress()}")
    }

    companion object {
        /** The app's GATT wrapper around a connected peripheral. */
        @JvmStatic
        fun gattController(peripheral: u4.i): Any = CharacteristicController(peripheral)

        /** The devices still in use, each with its place in the order they were made. */
        private val live: MutableMap<BaseDevice, Long> = WeakHashMap()
        private var made = 0L

        /** The device object made last for [address] (case-insensitive) that is still in use, or null. */
        @JvmStatic
        fun find(address: String): BaseDevice? = synchronized(live) {
            live.entries.filter { it.key.deviceAddress().equals(address, ignoreCase = true) }.maxByOrNull { it.value }?.key
        }
    }
}
