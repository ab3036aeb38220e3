// Stand-in for Kable's getBluetoothAdapter (and its device lookup by address); the adapter is the one the devices in range (devices.standin) advertise to and serve GATT on.
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

object BluetoothAdapters {
    @JvmStatic
    fun adapter(): BluetoothAdapter = devices.standin.DevicesInRange.adapter()

    /** getBluetoothAdapter().getRemoteDevice(address). */
    @JvmStatic
    fun remoteDevice(address: String): BluetoothDevice = devices.standin.DevicesInRange.remoteDevice(address)
}
