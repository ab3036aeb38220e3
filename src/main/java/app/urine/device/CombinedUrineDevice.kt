/*
 * Drives one Bluetooth device through the BaseDevice lifecycle, keeping a controller, a detected
 * protocol kind, a running job and a status store as shared state. readInfo reads device info and
 * settles on an ID by falling back in order from system ID to a number taken from the name to the
 * address. loadData and deleteData both need connection and deviceType to be set first, and they
 * choose between BleWorker and ServiceHolder by that kind. detectDeviceType finds the kind from
 * service UUIDs, and clearConnection clears all of this state at once.
 */
package app.urine.device

import devices.BaseDevice
import app.camera.capture.CallbackPair
import b6.B_2
import ble.worker.BleWorker
import camera.ScanContinuation
import camera.ServiceHolder
import co.touchlab.kermit.Logger
import model.AdvertisementData
import model.DeviceInfo
import model.DeviceResult
import app.ble.deviceinfo.CharacteristicController
import app.events.ConnectionErrors
import app.events.ErrorType
import execution.ExecutionProvider
import e6.U_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class CombinedUrineDevice(
  callbacks: CallbackPair,
  @JvmField val address: String,
  @JvmField val deviceName: String?,
  val advertisementData: Map<String, Any?>?,
) : BaseDevice() {
  /**
   * Holds what status() reports; clearConnection resets it.
   */
  val store = ExecutionProvider(callbacks.provider)

  /**
   * Both this and deviceType must be non-null before loadData or deleteData, which throw
   * IllegalStateException otherwise.
   */
  @JvmField var connection: CharacteristicController? = null
  @JvmField var deviceType: ChannelKindCompanion? = null
  override var job: Job? = null

  override fun getName(): String? = deviceName
  override fun deviceAddress(): String = address
  override fun status(): B_2 = store.current()

  override suspend fun connect() {
    ConnectionErrors.track(address, deviceName)
    U_2.i(U_2.g(ScanContinuation(this, null, 13)))
  }

  override suspend fun disconnect() {
    // The listener is removed before the state is cleared, and the call returns only after a
    // further 300 ms pause.
    ConnectionErrors.setListener(null)
    clearConnection()
    delay(300)
  }

  override suspend fun readInfo(): DeviceResult {
    val deviceInfo = readDeviceInfo()
    // Use the system ID from the device info if available
    // If it's 0x0, fall back to BLE device name extraction
    var extractedDeviceId = deviceInfo?.systemId

    // For example, "0x0000" matches and triggers the fallback, while "0x0A" and "0x" (no zero
    // after the prefix) do not.
    if (extractedDeviceId == null || Pattern.compile("^0x0+$").matcher(extractedDeviceId).matches()) {
      // Fallback: Extract numeric device ID from pattern like "BC01200900725"
      val bleName = deviceName
      if (bleName != null) {
        // For example, "BC01200900725" yields "200900725"; "BC01123" has only three digits, so the
        // ID falls through to the address.
        val pattern = Pattern.compile("BC01(\\d{4,})")
        val patternMatcher = pattern.matcher(bleName)
        // Use find() instead of matches() to find the pattern anywhere in the string
        val find = patternMatcher.find()
        extractedDeviceId = if (find) patternMatcher.group(1) else null
      } else {
        extractedDeviceId = null
      }
      // If we couldn't extract, use MAC address as ID
      if (extractedDeviceId == null) {
        extractedDeviceId = address
      }
    }

    // Build AdvertisementData from the advertisement map
    val advMap = advertisementData?.let { adv ->
      AdvertisementData(
        rssi = adv["rssi"] as? Int,
        txPower = adv["txPower"] as? Int,
        isConnectable = adv["isConnectable"] as? Boolean,
        serviceUuids = (adv["uuids"] as? List<*>) ?: emptyList<Any>(),
        manufacturerData = (adv["manufacturerData"] as? Map<*, *>)?.get("data") as? ByteArray
      )
    }

    // A null deviceName is reported as an empty name.
    return DeviceResult(
      name = deviceName ?: "",
      mac = address,
      deviceId = extractedDeviceId,
      info = deviceInfo,
      advertisementData = advMap
    )
  }

  override suspend fun loadData(): List<Any?> {
    val connection = this.connection ?: throw IllegalStateException("Not connected to device")
    val type = this.deviceType ?: throw IllegalStateException("Device type not detected")

    Logger.d("COMBINED_URINE: Loading data using $type protocol")

    // The when is exhaustive over the two kinds, so each new kind needs a branch here and in
    // deleteData.
    return when (type) {
      ChannelKindCompanion.BLE -> {

        // Use BLE protocol
        BleWorker(connection).startSession()
      }

      ChannelKindCompanion.OLD -> {
        // Use old protocol
        val serviceHolder = ServiceHolder(connection)
        serviceHolder.runWorkerLoop()
      }
    }
  }

  override suspend fun deleteData() {
    val connection = this.connection ?: throw IllegalStateException("Not connected to device")
    val type = this.deviceType ?: throw IllegalStateException("Device type not detected")

    Logger.d("COMBINED_URINE: Deleting data using $type protocol")

    when (type) {
      ChannelKindCompanion.BLE -> {

        // Use BLE protocol
        val bleWorker = BleWorker(connection)
        bleWorker.deleteAll()
      }

      ChannelKindCompanion.OLD -> {
        // Use old protocol
        val serviceHolder = ServiceHolder(connection)
        serviceHolder.deleteCommand()
      }
    }
  }

  fun clearConnection() {
    Logger.d("COMBINED_URINE: Clearing connection")
    // The job is cancelled before the reference is dropped so it does not keep running untracked.
    job?.let { it.cancel() }
    job = null
    connection = null
    deviceType = null
    store.reset()
  }

  suspend fun readDeviceInfo(): DeviceInfo? {
    return try {
      val scanResult = CallbackPair.deviceFlow(address)
      val deviceInfoReader = ReadInfoAction(scanResult, 0)
      U_2.l(deviceInfoReader)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Logger.e("COMBINED_URINE: Failed to read device info", e)
      null
    }
  }

  companion object {
    @JvmStatic
    fun detectDeviceType(
      device: CombinedUrineDevice,
      connection: CharacteristicController,
    ): ChannelKindCompanion? {
      val services = connection.serviceMap()

      Logger.d("COMBINED_URINE: Discovered services: ${services.keys}")

      val serviceList = services.keys.map { X5.i.B(8, it.toString()) }.joinToString(",")
      // Nothing is sent when no listener is set.
      ConnectionErrors.listener?.onEvent(ErrorType.SERVICE_DISCOVERY, "services=$serviceList", null)

      // The device type is chosen by the service UUIDs the device exposes
      val keys = services.keys
      // The order matters: a device exposing both UUID fragments is treated as BLE, and one
      // exposing neither gives null.
      if (keys.any { it.toString().lowercase().contains("ff12") }) {
        return ChannelKindCompanion.BLE
      }
      if (keys.any { it.toString().lowercase().contains("49535343") }) {
        return ChannelKindCompanion.OLD
      }
      return null
    }
  }
}
