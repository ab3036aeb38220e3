package app.transfer

import app.camera.capture.CallbackPair

/** Writes one chunk to the given sink. */
internal suspend fun ByteWriteCoroutine(sink: CallbackPair, bytes: ByteArray) {

    // The whole chunk goes to the sink in one call, unsplit.
    sink.write(bytes = bytes)
}
