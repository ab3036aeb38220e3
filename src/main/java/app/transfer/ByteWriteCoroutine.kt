package app.transfer

import app.ble2.BleDevice

/** Writes one chunk to the given sink. */
internal suspend fun ByteWriteCoroutine(sink: BleDevice, bytes: ByteArray) {

    // The whole chunk goes to the sink in one call, unsplit.
    sink.write(bytes = bytes)
}
