/*
 * Resolves characteristic UUIDs against the device's discovered services and reads, writes or
 * observes them. serviceMap turns the current service list into an insertion-ordered map, and
 * findServiceOf scans that map to build the B_2 handle every operation needs. An unknown
 * characteristic makes each operation throw before it touches the device. Read and write failures
 * are reported through ConnectionErrors.listener and then rethrown. observeCharacteristic reuses
 * one I_2 per handle, taken under a lock from a map shared across calls, and chains flow operators
 * around it.
 */
package app.ble.deviceinfo

import B.M_2
import app.ble.SuspendWrapper
import app.events.ConnectionErrors
import app.events.ErrorType
import d4.W_2
import e6.T_2
import e6.l0_2
import e6.q
import u4.B_2
import u4.I_2
import u4.O
import u4.U_2
import u4.i
import u4.r0_2
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity

class CharacteristicController(val device: i) {

    fun serviceMap(): LinkedHashMap<Z5.a_2, List<Z5.a_2>> {
        val result = LinkedHashMap<Z5.a_2, List<Z5.a_2>>()
        // When the state holds null, the method returns an empty map, so every later lookup fails
        // with "not found".
        val services = device.t0.X.value as List<U_2>? ?: return result
        for (service in services) {
            // A repeated service UUID overwrites the earlier list but keeps the first entry's
            // position in the LinkedHashMap.
            result[service.a()] = service.b.map { it.a() }
        }
        return result
    }

    fun findServiceOf(characteristic: Z5.a_2): B_2? {
        // The map is rebuilt on every call, so lookups reflect the services present at call time,
        // and the first service in map order that lists the characteristic wins.
        for ((serviceUuid, characteristics) in serviceMap()) {
            if (characteristics.contains(characteristic)) {
                return B_2(serviceUuid, characteristic)
            }
        }
        return null
    }

    suspend fun readCharacteristic(characteristic: Z5.a_2): ByteArray {
        val service = findServiceOf(characteristic) ?:
            throw Exception("Characteristic (${characteristic}) not found on this device")

        try {
            return device.i(service)
        } catch (e: Exception) {
            // The original exception is rethrown after it is reported, so callers still see it
            // unchanged.
            ConnectionErrors.listener?.onEvent(ErrorType.ERROR, "Read error (${X5.i.B(4, characteristic.toString())}): ${e.message}", null)
            throw e
        }
    }

    fun observeCharacteristic(characteristicUuid: Z5.a_2): q {
        val service = findServiceOf(characteristicUuid) ?:
            throw Exception("Characteristic (${characteristicUuid}) not found on this device")

        val onSubscription = O(1, null)
        val observers = device.v0
        val peripheral = observers.a as i
        val state = peripheral.r0
        val logging = l.e_2(12, peripheral)
        val identifier = peripheral.o0
        // One shared observation per characteristic
        val observation = synchronized(observers.f) {
            val observations = observers.e as LinkedHashMap<Any, Any>
            observations.getOrPut(service) {
                I_2(state, logging, service, observers.b as p5.i, identifier.toString())
            } as I_2
        }
        val eventFlow = l0_2(observers.d as T_2, M_2(observation, onSubscription, observers, null, 20))
        val valueFlow = p5.q(eventFlow, service, observers, 1)
        val observedFlow = q(valueFlow, camera.SuspendLambdaImpl(observers, null, 19), 4)
        val wrappedFlow = SuspendWrapper(9, observedFlow)
        val subscribedFlow = q(wrappedFlow, W_2(observers, observation, onSubscription, null), 0)
        val characteristicFlow = q(subscribedFlow, camera.SuspendLambdaImpl(characteristicUuid, null, 10), 4)
        return q(characteristicFlow, devices.SuspendTask(characteristicUuid, null, 2), 2)
    }

    suspend fun writeCharacteristic(
        characteristic: Z5.a_2,
        data: ByteArray
    ): ByteArray {
        val hex = data.toHexString()
        val logger = Logger
        val writeMessage = "Write characteristic: $characteristic| $hex"
        val debug = Severity.Debug
        // The message is built regardless, but it is only passed on when the configured minimum
        // severity is Debug or lower.
        if (logger.config.minSeverity.compareTo(debug) <= 0) {
            logger.processLog(debug, logger.tag, null, writeMessage)
        }
        // COMMAND_SENT is reported before the service lookup, so it fires even when the
        // characteristic is missing and the write then throws.
        ConnectionErrors.listener?.onEvent(ErrorType.COMMAND_SENT, X5.i.B(4, characteristic.toString()), hex)
        val service = findServiceOf(characteristic) ?:
            throw Exception("Characteristic (${characteristic}) not found on this device")

        try {
            device.n(service, data, r0_2.WithoutResponse)
        } catch (e: Exception) {
            ConnectionErrors.listener?.onEvent(ErrorType.ERROR, "Write error (${X5.i.B(4, characteristic.toString())}): ${e.message}", null)
            throw e
        }

        val writtenLogger = Logger
        if (writtenLogger.config.minSeverity.compareTo(debug) <= 0) {
            writtenLogger.processLog(debug, writtenLogger.tag, null, "Characteristic written")
        }
        // The input array itself is returned, not any reply from the device.
        return data
    }
}
