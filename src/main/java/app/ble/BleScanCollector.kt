/*
 * Converts each upstream value into what the wrapped delegate collector receives. The constant
 * switchCase picks one conversion for the life of the instance, such as unwrapping pairs, building
 * device records from scan results, unpacking data-store states, reading device info, filtering
 * adapter states or pulling values from provider results. Every branch casts the value to the type
 * it expects, so a value of another type fails with a ClassCastException. Values reach downstream
 * only through delegate.emit, and some branches drop their input or throw instead of emitting.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.ParcelUuid
import android.util.Log
import app.bluetooth.ProviderResult
import app.bluetooth.ScanAdvertisement
import app.ble.deviceinfo.CharacteristicController
import app.ble.deviceinfo.DeviceInfoReader
import E2.t4_2 as CameraIdentifierFactory
import app.config.PipeEntry
import Q0.c_2 as CacheState
import app.device2.DataStoreEmpty
import app.device2.DataStoreError
import app.device2.DataStoreFailure
import app.device2.DataStoreState
import app.device2.DataStoreValue
import app.disconnect.DeviceInfo
import app.camera.IllegalStateError
import e6.j_2 as CollectorScope
import app.flow.FlowFailure
import app.flow.FlowTransform
import app.lifecycle.ManufacturerData
import java.util.UUID

/**
 * switchCase is fixed at construction. Any value other than 0 through 11 falls to the final
 * branch, which treats the input as a nullable provider result.
 */
class BleScanCollector(
   val delegate: CollectorScope,
   val switchCase: Int
) : CollectorScope {

   override suspend fun emit(value: Any?) {
      // Each case is a separate transformation of the emitted value, chosen by switchCase
      when (this.switchCase) {
         0 -> {
            // Only the first element is forwarded and the second is discarded, so a pair (a, b)
            // emits a.
            val pair = (value as Pair<*, *>)
            delegate.emit(pair.first)
         }
         1 -> {
            val scanAdvertisement = value as ScanAdvertisement
            scanAdvertisement.result.let { result ->
               val device = result.device
               val identifier = device.address.toString()
               // A scan record without a name gives an empty device name here, while the "name"
               // property below stays null.
               val deviceName = result.scanRecord?.deviceName ?: ""
               val rssi = result.rssi

               // Only the first manufacturer entry is kept. An empty or absent array leaves
               // "manufacturerData" null.
               val properties = mapOf(
                  Pair("rssi", result.rssi),
                  Pair("txPower", result.scanRecord?.txPowerLevel),
                  Pair(
                     "manufacturerData",
                     result.scanRecord?.manufacturerSpecificData
                        ?.takeIf { it.size() != 0 }?.let { arr ->
                           ManufacturerData(
                              arr.keyAt(0),
                              arr.valueAt(0)
                           )
                        }
                        ?.let { md ->
                           mapOf(
                              Pair("code", md.code),
                              Pair("data", md.data)
                           )
                        },
                  ),
                  Pair("name", result.scanRecord?.deviceName),
                  Pair("peripheralName", result.device.name),
                  Pair("identifier", result.device.address.toString()),
                  Pair("isConnectable", result.isConnectable),
                  Pair("uuids", scanAdvertisement.uuids.map { it.toString() }),
                  Pair("serviceData", scanAdvertisement.uuids.associate {
                     val uuid = it.toString()
                     // Each advertised UUID becomes a key, with null as its value when the scan
                     // record carries no service data for it.
                     val data = result.scanRecord?.serviceData?.get(
                        ParcelUuid(
                           UUID(it.high, it.low)
                        )
                     )
                     uuid to data
                  }

                  )
               )

               val deviceInfo = DeviceInfo(
                  id = identifier,
                  name = deviceName,
                  rssi = rssi,
                  properties = properties
               )
               // The receiver gets both the built record and the original advertisement.
               delegate.emit(Pair(deviceInfo, scanAdvertisement))
            }
         }
         2 -> {
            val applicationId = value as DataStoreState
            // A failure rethrows its stored exception. Only a stored value is emitted, and every
            // other state throws.
            if (applicationId !is DataStoreFailure) {
               if (applicationId is DataStoreValue) {
                  val storedValue = applicationId.value
                  delegate.emit(storedValue)
               } else {
                  // Empty and error states throw an IllegalStateException. A state matching none
                  // of the four checks throws IllegalStateError(3).
                  if (applicationId is DataStoreEmpty || applicationId is DataStoreError) {
                     throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                  }
                  throw IllegalStateError(3)
               }
            } else {
               throw applicationId.exception
            }
         }
         3 -> {
            val controller = value as CharacteristicController
            // Cases 3 and 4 do the same read and emit its result unchanged.
            val info = DeviceInfoReader.readDeviceInfo(controller)
            delegate.emit(info)
         }
         4 -> {
            val controller = value as CharacteristicController
            val info = DeviceInfoReader.readDeviceInfo(controller)
            delegate.emit(info)
         }
         5 -> {
            transform(value as FlowTransform)
         }
         6 -> {
            // Only the key set of the cached map moves on, and its values are dropped.
            val keys = (value as CacheState).a().keys
            delegate.emit(keys)
         }
         7 -> {
            (value as List<*>).mapNotNull { item ->
               val entry = item as PipeEntry
               // Entries whose identifier cannot be built are logged and skipped. The emitted list
               // can therefore be shorter than the input, or empty.
               try {
                  CameraIdentifierFactory.a(entry.pipeId, null, null)
               } catch (exception: Exception) {
                  Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: ${entry.pipeId}", exception)
                  null
               }
            }.let { identifierList ->
               delegate.emit(identifierList)
            }
         }
         8 -> {
            val state = (value as Number).toInt()
            // Only the turning-off and off states pass, and every other adapter state is
            // swallowed.
            if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
               delegate.emit(value)
            }
         }
         9 -> {
            val data = (value as Intent)
            // An intent without the state extra yields BluetoothAdapter.ERROR, which is still
            // emitted.
            val state = data.getIntExtra(
               BluetoothAdapter.EXTRA_STATE,
               BluetoothAdapter.ERROR
            )
            delegate.emit(state)
         }
         10 -> {
            // Values of any other type are dropped without notice, and cases 10 and 11 apply the
            // same check.
            if (value is u4.f0_2) {
               delegate.emit(value)
            }
         }
         11 -> {
            if (value is u4.f0_2) {
               delegate.emit(value)
            }
         }
         else -> {
            val result = value as ProviderResult<*>?
            result?.value?.let {
               delegate.emit(it)
            }
         }
      }
   }

   // A failed collector rethrows its cause instead of collecting further
   suspend fun transform(flow: FlowTransform) {
      // The check runs before invoking, so the flow is never started against a failed delegate.
      if (delegate is FlowFailure) {
         throw delegate.cause
      }
      flow.invoke(delegate)
   }
}
