/*
 * Reads the Bluetooth Device Information service (0x180A) from a connected peripheral into a
 * DeviceInfo. readDeviceInfo first checks that the controller lists the service, then reads seven
 * characteristics through two helpers. One helper renders the raw bytes as hex and the other as
 * text. Each helper turns a failed read into a logged null, so one bad characteristic leaves only
 * its own field empty.
 */
package app.ble.deviceinfo

import model.DeviceInfo
import app.util.toUuid
import Z5.a_2 as Uuid
import co.touchlab.kermit.Logger

object DeviceInfoReader {

    /**
     * Each UUID is a 16-bit assigned number in the Bluetooth base UUID, held at characters 4–7 of
     * the string (for example "2a24"); the log lines cut out that span.
     */
    @JvmField val deviceInfoServiceUuid = "0000180a-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val systemIdUuid = "00002a23-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val modelNumberUuid = "00002a24-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val serialNumberUuid = "00002a25-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val firmwareRevisionUuid = "00002a26-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val hardwareRevisionUuid = "00002a27-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val softwareRevisionUuid = "00002a28-0000-1000-8000-00805f9b34fb".toUuid()
    @JvmField val manufacturerNameUuid = "00002a29-0000-1000-8000-00805f9b34fb".toUuid()

    suspend fun readDeviceInfo(characteristicController: CharacteristicController): DeviceInfo? {
        // A missing service returns null at once, before any characteristic read is attempted.
        if (!characteristicController.serviceMap().keys.any { it == deviceInfoServiceUuid }) {
            Logger.d { "DEVICE_INFO: 0x180A service not found" }
            return null
        }

        // The reads run one after another in argument order, each suspending until it completes.
        return DeviceInfo(
            systemId = characteristicController.readHexCharacteristic(systemIdUuid),
            firmwareRevision = characteristicController.readTextCharacteristic(firmwareRevisionUuid),
            hardwareRevision = characteristicController.readTextCharacteristic(hardwareRevisionUuid),
            softwareRevision = characteristicController.readTextCharacteristic(softwareRevisionUuid),
            manufacturerName = characteristicController.readTextCharacteristic(manufacturerNameUuid),
            modelNumber = characteristicController.readTextCharacteristic(modelNumberUuid),
            serialNumber = characteristicController.readTextCharacteristic(serialNumberUuid),
        )
    }


    suspend fun CharacteristicController.readHexCharacteristic(
        characteristicUuid: Uuid,
    ): String? {
        return try {
            // A read of bytes 0x01, 0xAB gives "0x01ab".
            val result = readCharacteristic(characteristic = characteristicUuid)
            "0x" + result.toHexString()
        } catch (e: Exception) {
            // Any exception ends up here, so the caller never sees it.
            Logger.d("DEVICE_INFO: Failed to read ${characteristicUuid.toString().substring(4, 8)}: ${e.message}")
            null
        }
    }

    suspend fun CharacteristicController.readTextCharacteristic(
        characteristicUuid: Uuid,
    ): String? {
        return try {
            // The bytes are decoded as UTF-8, so "ABC" followed by two NULs becomes "ABC".
            val result = readCharacteristic(characteristic = characteristicUuid)
            // Drop trailing NUL padding from the characteristic value
            result.decodeToString().trimEnd('\u0000')
        } catch (e: Exception) {
            Logger.d("DEVICE_INFO: Failed to read ${characteristicUuid.toString().substring(4, 8)}: ${e.message}")
            null
        }
    }
}
