package app.camera.capture

import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import messages.wrapError

suspend fun saveAll(
    pathsByKey: Map<Any?, String?>,
    camera: CaptureRequestState,
    resultSink: CaptureSink,
) {
    val outcomes = pathsByKey.mapValues<Any?, String?, Boolean?> { null }.toMutableMap()

    val result = runCatching {
        var idx = 0
        for ((key, pathStr) in pathsByKey) {
            val target = File(pathStr!!)
            target.parentFile?.mkdirs()
            // Captures are matched to paths by iteration position, so idx must advance once per entry;
            // fewer captures than paths throws, and the error is replied.
            val frame = camera.cameraState.imageCaptures.get(idx)
            // Each save is awaited before the next capture starts, so captures run one at a time.
            val outcome = suspendCancellableCoroutine<Boolean?> { cont ->
                val metadata = ImageCapture.Metadata()
                // Mirror the saved image only when a single front sensor is in use
                if (camera.cameraState.sensors.size == 1 &&
                    camera.cameraState.sensors.first().position == SensorPosition.FRONT
                ) {
                    metadata.isReversedHorizontal = camera.cameraState.mirrorFrontCamera
                }
                val cb = ImageCapture.OutputFileOptions.Builder(target).setMetadata(metadata).build()
                val rotation = camera.orientationListener!!.surfaceOrientation
                frame.targetRotation = rotation
                val activity = camera.activity!!
                val exec = ContextCompat.getMainExecutor(activity)
                frame.takePicture(cb, exec, PhotoSavedCallback(camera, cont, cb, 1))
            }
            outcomes[key] = outcome
            idx++
        }

        // A null or false outcome counts as a failure, and an empty map yields true.
        outcomes.values.all { it == true }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        resultSink.reply.t(wrapError(error))
    } else {
        resultSink.reply.t(listOf(result.getOrNull()))
    }
}
