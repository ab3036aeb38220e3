// Stand-in for Kable's AndroidPeripheral under its shortened name, on android.bluetooth: connects over BluetoothGatt, discovers services, reads, writes and observes characteristics.
package u4

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class i(@JvmField val bluetoothDevice: BluetoothDevice, @JvmField val logging: p5.i = p5.i()) {

    /** The services holder: X = the discovered services (List of U_2), null before discovery. */
    class Services {
        @JvmField val X: MutableStateFlow<Any?> = MutableStateFlow(null)
    }

    /** The identifier: the device's address. */
    @JvmField val o0: String = bluetoothDevice.address

    /** The connection state (a u4.l0_2). */
    @JvmField val r0: MutableStateFlow<Any?> = MutableStateFlow(j0(null))

    @JvmField val t0: Services = Services()

    @JvmField val v0: Observers = Observers(this, logging)

    /** The context connect uses when it is run as [n0]; null means the running application. */
    @JvmField
    @Volatile
    var appContext: Context? = null

    /**
     * Kable's connect action: connects (see [connect]) with [appContext], else with the running
     * application, and gives this peripheral.
     */
    @JvmField
    val n0: suspend () -> Any? = {
        connect(appContext ?: android.app.ActivityThread.currentApplication()
            ?: throw IllegalStateException("No context to connect $o0"))
    }

    private val operationLock = Mutex()
    @Volatile private var gatt: BluetoothGatt? = null
    @Volatile private var connected: CompletableDeferred<Unit>? = null
    @Volatile private var discovered: CompletableDeferred<Unit>? = null
    @Volatile private var pending: CompletableDeferred<ByteArray>? = null

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                connected?.complete(Unit)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                val reason = F2.s5_2.of(status)
                val failure = IllegalStateException("Disconnected: $reason")
                connected?.completeExceptionally(failure)
                discovered?.completeExceptionally(failure)
                pending?.completeExceptionally(failure)
                r0.value = j0(reason)
                g.close()
                if (gatt === g) gatt = null
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                t0.X.value = g.services.map { U_2(it) }
                discovered?.complete(Unit)
            } else {
                discovered?.completeExceptionally(IllegalStateException("Service discovery failed (status $status)"))
            }
        }

        override fun onCharacteristicRead(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            finish(status, value)
        }

        @Deprecated("Before API 33")
        override fun onCharacteristicRead(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            @Suppress("DEPRECATION")
            finish(status, characteristic.value ?: ByteArray(0))
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            finish(status, ByteArray(0))
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            finish(status, ByteArray(0))
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) {
            v0.d.tryEmit(CharacteristicChange(characteristic, value.copyOf()))
        }

        @Deprecated("Before API 33")
        override fun onCharacteristicChanged(g: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            @Suppress("DEPRECATION")
            v0.d.tryEmit(CharacteristicChange(characteristic, (characteristic.value ?: ByteArray(0)).copyOf()))
        }

        private fun finish(status: Int, value: ByteArray) {
            val op = pending ?: return
            if (status == BluetoothGatt.GATT_SUCCESS) op.complete(value)
            else op.completeExceptionally(IllegalStateException("GATT operation failed (status $status)"))
        }
    }

    /** connect: opens the GATT connection and discovers the services; the state becomes Connected (f0_2). */
    suspend fun connect(context: Context, timeoutMillis: Long = 30_000L): i {
        operationLock.withLock {
            if (r0.value is f0_2) return this
            val whenConnected = CompletableDeferred<Unit>().also { connected = it }
            val whenDiscovered = CompletableDeferred<Unit>().also { discovered = it }
            withTimeout(timeoutMillis) {
                val g = bluetoothDevice.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
                    ?: throw IllegalStateException("Unable to open a GATT connection to $o0")
                gatt = g
                whenConnected.await()
                if (!g.discoverServices()) throw IllegalStateException("Service discovery could not start")
                whenDiscovered.await()
            }
            r0.value = f0_2()
        }
        return this
    }

    private fun gattOrThrow(): BluetoothGatt = gatt ?: throw IllegalStateException("Peripheral $o0 is not connected")

    /** The discovered characteristic with at least one of [properties] (platform property bits). */
    private fun platformCharacteristic(characteristic: r_2, properties: Int): BluetoothGattCharacteristic =
        app.bluetooth.CharacteristicLookup.findCharacteristic(t0.X.value as List<*>? ?: emptyList<Any>(), characteristic, q(properties))

    private suspend fun run(timeoutMillis: Long = 10_000L, start: (BluetoothGatt) -> Boolean): ByteArray =
        operationLock.withLock {
            val op = CompletableDeferred<ByteArray>().also { pending = it }
            try {
                withTimeout(timeoutMillis) {
                    if (!start(gattOrThrow())) throw IllegalStateException("GATT operation could not start")
                    op.await()
                }
            } finally {
                pending = null
            }
        }

    /** read: the characteristic's value. */
    suspend fun i(characteristic: r_2): ByteArray {
        val target = platformCharacteristic(characteristic, BluetoothGattCharacteristic.PROPERTY_READ)
        return run { it.readCharacteristic(target) }
    }

    /** write: sends data with or without response. */
    suspend fun n(characteristic: r_2, data: ByteArray, writeType: r0_2) {
        val withResponse = writeType == r0_2.WithResponse
        val target = platformCharacteristic(characteristic, if (withResponse) BluetoothGattCharacteristic.PROPERTY_WRITE
            else BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)
        val type = if (withResponse) BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        else BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        run { g ->
            if (Build.VERSION.SDK_INT >= 33) {
                g.writeCharacteristic(target, data, type) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                target.writeType = type
                @Suppress("DEPRECATION")
                target.value = data
                @Suppress("DEPRECATION")
                g.writeCharacteristic(target)
            }
        }
    }

    suspend fun startNotifications(characteristic: r_2) = setNotifications(characteristic, true)

    suspend fun stopNotifications(characteristic: r_2) = setNotifications(characteristic, false)

    private suspend fun setNotifications(characteristic: r_2, enable: Boolean) {
        val target = platformCharacteristic(characteristic,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE)
        val g = gattOrThrow()
        if (!g.setCharacteristicNotification(target, enable)) {
            throw IllegalStateException("Could not set notifications on ${characteristic.a()}")
        }
        val descriptor = target.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return
        val value = when {
            !enable -> BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            target.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0 -> BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            else -> BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
        }
        run { gatt ->
            if (Build.VERSION.SDK_INT >= 33) {
                gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS
            } else {
                @Suppress("DEPRECATION")
                descriptor.value = value
                @Suppress("DEPRECATION")
                gatt.writeDescriptor(descriptor)
            }
        }
    }

    /** disconnect: closes the connection; the state becomes Disconnected. */
    suspend fun e() {
        val g = gatt ?: return
        gatt = null
        g.disconnect()
        g.close()
        r0.value = j0(null)
    }

    override fun toString(): String = "Peripheral($o0)"

    companion object {
        @JvmField
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
