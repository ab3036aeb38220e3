package adapter

import android.bluetooth.BluetoothAdapter

/** The phone's Bluetooth adapter, as the search service hands it out (null holder: no Bluetooth). */
class AdapterHolder(@JvmField val adapter: BluetoothAdapter)
