/*
 * Routes many unrelated callback interfaces through one class, where the integer kind picks each
 * method's behaviour and target is cast to the type that branch expects. A kind paired with a
 * target of the wrong type fails with ClassCastException at the first cast. The branches cover
 * camera frame analysis and surface supply, a gzip JSON upload over HTTP, wiring future completers
 * during camera shutdown and repository teardown, sensor sampling changes from method calls, zoom,
 * key-event replies and task chaining. Methods with no kind switch behave the same for every
 * instance, so only targets of their expected type may reach them.
 */
package plugin.bridge

import E2.Y4_2
import E2.v4
import N.W_2
import N.c_2
import app.bluetooth.AppLogger
import app.bluetooth.FutureUtil
import app.bluetooth.ThreadPools
import app.bluetooth.YuvConverter
import app.dispatch.CameraControlException
import app.dispatch.CameraSession
import H.A_2 as CameraShutdownState
import app.camera.CaptureError
import app.camera.CaptureRequest2
import app.camera.CaptureRequest2Holder
import app.camera.ChannelCallback
import app.camera.CompleterHolder
import app.camera.CountValue
import app.camera.DoneFutures
import app.camera.EventSink
import app.camera.EventSinkHolder
import app.camera.EventTransformer
import U3.f as FidHolder
import s0.h_2 as FutureCompleter
import app.camera.IllegalStateError
import app.camera.ImageCaptureHandlerState
import app.camera.ImageProcessor
import app.camera.ImageProxyData
import app.camera.ImageReaderListener
import app.camera.ImageSource
import app.camera.IntentHandler
import app.camera.JsonReader
import app.camera.JsonWriter
import N2.u_2 as ListenableResult
import app.camera.MessageReply
import app.camera.MetadataEvent
import app.camera.MethodResult
import app.camera.ObservableEntry
import app.camera.PendingCapture
import app.camera.ResultCallback
import app.camera.ResultDispatcher
import app.camera.ResultForwarder
import camera.ScanContinuation
import app.camera.ScreenFlashHolder
import camera.ServiceHolder
import app.camera.SessionEncoder
import app.camera.SessionEvent
import app.camera.SettableFutureHolder
import app.camera.StatusCodeCompanion
import app.camera.StatusRecord
import app.camera.StreamHandler
import app.camera.TaskListener
import app.camera.UploadResponse
import app.camera.WriterSettings
import app.camera.ZoomCallback
import app.camera.ZoomHolder
import app.camera.capture.CallbackDispatch
import app.camera.capture.ResultDispatcher as CallbackPair
import app.camera.capture.CaptureRequestInfo
import app.camera.capture.ImageCaptureHandler
import app.camera.capture.ImageFormat
import app.camera.capture.LocationCallback
import app.camera.capture.SurfaceRunnable
import app.delegate.TaggedDelegate
import app.lifecycle.WakelockState
import app.print.PrintTaskRunnable
import app.sensors.SensorChannel
import app.sensors.SensorListener
import app.sensors.SensorState
import app.transport.CctBackend
import app.transport.EncodingFailure
import b6.E_2
import e5.n_2
import e5.o_2
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import io.flutter.view.TextureRegistry.SurfaceProducer
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions

/**
 * Single-instance replacement for multiple callback classes.
 * The dispatch logic is chosen at construction time via a discriminator.
 */
class MultiCallback(@JvmField val kind: Int, @JvmField val target: Any) : ChannelCallback, ZoomCallback, ImageProcessor,
    TaskListener, StreamHandler, ImageReaderListener, o_2,
    ResultDispatcher, ZoomSuggestionOptions.ZoomCallback, StatusCodeCompanion, EventTransformer, MessageReply {

    /**
     * Fixes kind at 13 and keeps only the producer as target; the session argument is not stored.
     * provideSurface casts target to SurfaceProducer for every kind, so any instance built here
     * can serve it.
     */
    constructor(session: CameraSession, surfaceProducer: SurfaceProducer) : this(13, surfaceProducer)

    /**
     * Kinds 4, 5 and 14 each go to their own target type. Every other kind falls through to
     * ResultCallback, so the target must be one for those kinds.
     */
    override fun accept(value: Any?) {
        when (kind) {
            4 -> (target as CompleterHolder).onResult(value)
            5 -> (target as CallbackDispatch).invoke(value)
            14 -> (target as ResultForwarder).onResult(value)
            else -> (target as ResultCallback).onResult(value)
        }
    }

    /**
     * Ignores kind: the value must be a SessionEvent. It is encoded to text, its event type name
     * is logged, and the UTF-8 bytes are returned.
     */
    override fun apply(value: Any?): Any {
        val sessionEvent = value as SessionEvent
        val encoded = SessionEncoder.encoder.encode(sessionEvent)
        Log.d("FirebaseSessions", "Session Event Type: " + sessionEvent.eventType.name)
        val bytes = (encoded).toByteArray(Charsets.UTF_8)
        return bytes
    }

    /**
     * The request's resolution is pushed to the producer before its surface is read and supplied.
     * The callback set on the producer keeps a reference to the request.
     */
    override fun provideSurface(request: CaptureRequest2) {
        val surfaceProducer = target as SurfaceProducer
        surfaceProducer.setCallback(TaggedDelegate(23, request))
        val resolution = request.resolution
        surfaceProducer.setSize(resolution.width, resolution.height)
        val surface = surfaceProducer.surface
        // The result listener runs on the calling thread: no thread is made per request.
        request.supplySurface(surface, java.util.concurrent.Executor { it.run() }, SurfaceRunnable(1, surface))
    }

    /**
     * Kind 3 converts the frame for a capture handler. Any other kind forwards the frame unchanged
     * to a target that is itself an ImageProcessor.
     */
    override fun processImage(image: ImageProxyData) {
        when (kind) {
            3 -> {
                val handler = target as ImageCaptureHandler
                val sink = handler.sink
                val executor = handler.executor
                // With no sink the frame is dropped: nothing is dispatched, no scan starts and
                // lastFrameTime keeps its old value; it is closed so that the next frame comes.
                if (sink == null) {
                    image.close()
                } else {
                    // Each format builds a map from imageData plus its own payload and hands it to
                    // the executor with a distinct index from 0 to 3. RGBA_8888 alone gets no
                    // cropRect. An unknown format throws before the scan launch and timestamp
                    // below.
                    val format = handler.format
                    when (format) {
                        ImageFormat.JPEG -> {
                            // The whole frame is converted, with the image's rotation applied. For
                            // example, a 640x480 frame gives Rect(0, 0, 640, 480).
                            val jpegBytes = YuvConverter.yuvImageToJpegByteArray(image, Rect(0, 0, image.width, image.height), 80, image.info.rotation())
                            val map = handler.imageData(image)
                            map.put("jpegImage", jpegBytes)
                            map.put("cropRect", ImageCaptureHandler.cropRect(image))
                            executor.execute(CallbackPair(handler, map, 0))
                        }
                        ImageFormat.YUV_420_888 -> {
                            val planes = ImageCaptureHandler.planes(image)
                            val map2 = handler.imageData(image)
                            map2.put("planes", planes)
                            map2.put("cropRect", ImageCaptureHandler.cropRect(image))
                            executor.execute(CallbackPair(handler, map2, 1))
                        }
                        ImageFormat.NV21 -> {
                            // NV21 sends both the converted byte array and the raw planes, so
                            // consumers can use either.
                            val nv21Bytes = YuvConverter.toNv21(image)
                            val planes = ImageCaptureHandler.planes(image)
                            val map3 = handler.imageData(image)
                            map3.put("nv21Image", nv21Bytes)
                            map3.put("planes", planes)
                            map3.put("cropRect", ImageCaptureHandler.cropRect(image))
                            executor.execute(CallbackPair(handler, map3, 2))
                        }
                        ImageFormat.RGBA_8888 -> {
                            val planes = ImageCaptureHandler.planes(image)
                            val map4 = handler.imageData(image)
                            map4.put("planes", planes)
                            executor.execute(CallbackPair(handler, map4, 3))
                        }
                        else -> throw IllegalStateError(3)
                    }
                    // A coroutine scope on the default dispatcher launches a ScanContinuation over
                    // the same handler and image, so scanning runs alongside the executor
                    // dispatch. Only this non-null-sink path stamps lastFrameTime.
                    val scope = E_2.b(kotlinx.coroutines.Dispatchers.Default)
                    E_2.w(scope, null, null, ScanContinuation(handler, image, null, 5), 3)
                    handler.lastFrameTime = System.currentTimeMillis()
                }
            }
            else -> (target as ImageProcessor).processImage(image)
        }
    }

    /**
     * Posts the payload as gzip-compressed JSON and maps every outcome to an UploadResponse.
     * Connect failures while writing give 500, and write or encode failures give 400, both without
     * reading a status. A 301, 302 or 307 carries its Location URL, and other non-200 codes are
     * returned as they are. A 200 is parsed for a wait time.
     */
    @Throws(IOException::class)
    fun sendRequest(requestInfo: CaptureRequestInfo): UploadResponse {
        val cctBackend = target as CctBackend
        val url = requestInfo.url as URL
        val tag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(cctBackend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed, so that 301, 302 and 307 reach the redirect branch below
        // with their Location header.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is added only when the request carries a key. A null key sends the
        // request without it.
        val apiKey = requestInfo.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // The nested try blocks close the gzip stream first, then the raw stream. Closing the gzip
        // stream writes its trailer, so the body is only complete after that close. A failure
        // while closing is added as suppressed to the error already in flight.
        try {
            val outputStream = connection.outputStream
            try {
                val gzipOutputStream = GZIPOutputStream(outputStream)
                try {
                    val adapter = cctBackend.dataEncoder
                    val countValue = requestInfo.payload as CountValue
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(gzipOutputStream))
                    val writerSettings = adapter.settings as WriterSettings
                    val jsonWriter = JsonWriter(bufferedWriter, writerSettings.objectEncoders, writerSettings.valueEncoders, writerSettings.fallbackEncoder, writerSettings.ignoreNullValues)
                    // finish and flush push the buffered JSON text into the gzip stream before it
                    // is closed.
                    jsonWriter.write(countValue)
                    jsonWriter.finish()
                    jsonWriter.output.flush()
                } catch (th: Throwable) {
                    try { gzipOutputStream.close() } catch (th2: Throwable) { th.addSuppressed(th2) }
                    throw th
                }
                gzipOutputStream.close()
            } catch (th: Throwable) {
                try { outputStream.close() } catch (th2: Throwable) { th.addSuppressed(th2) }
                throw th
            }
            outputStream.close()
        } catch (e: ConnectException) {
            AppLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            AppLogger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
            return UploadResponse(500, null, 0L)
        } catch (e3: EncodingFailure) {
            AppLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
            return UploadResponse(400, null, 0L)
        } catch (e4: IOException) {
            AppLogger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
            return UploadResponse(400, null, 0L)
        }
        // The status is read outside the try, so an IOException here propagates to the caller, as
        // the @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        AppLogger.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        AppLogger.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = connection.getHeaderField("Location")
            return UploadResponse(responseCode, URL(headerField), 0L)
        }
        if (responseCode != 200) {
            return UploadResponse(responseCode, null, 0L)
        }
        val inputStream = connection.inputStream
        val response = try {
            // The body is unwrapped with GZIPInputStream only when the server labels it gzip. If
            // JsonReader reports a waitMillis of 1500, the result is UploadResponse(200, null,
            // 1500).
            val inputStream2 = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
            val parsed = try {
                val nextLong = JsonReader.parse(BufferedReader(InputStreamReader(inputStream2))).waitMillis
                UploadResponse(responseCode, null, nextLong)
            } catch (th: Throwable) {
                try { inputStream2.close() } catch (th2: Throwable) { th.addSuppressed(th2) }
                throw th
            }
            inputStream2.close()
            parsed
        } catch (th: Throwable) {
            try { inputStream.close() } catch (th2: Throwable) { th.addSuppressed(th2) }
            throw th
        }
        inputStream.close()
        return response
    }

    /**
     * Each branch wires the completer into its target and returns a label string describing the
     * future.
     */
    override fun completeWith(completer: FutureCompleter): Any {
        when (kind) {
            // Shutdown runs in a fixed order. The initializer is cancelled first. The status
            // record is reset under its lock only if it was already initialized. The repository's
            // lifecycles are then released, and the PrintTaskRunnable holding this completer runs
            // on the state executor once the repository future is done.
            6 -> {
                val state = target as CameraShutdownState
                state.initializer.cancel()
                if (state.statusRecord.isInitialized()) {
                    val record = state.statusRecord.value as StatusRecord
                    synchronized(record.lock) {
                        record.listener.disable()
                        record.entries.clear()
                        record.lastValue = -1
                    }
                }
                val repository = state.repository
                // Under repository.a, an empty b returns the existing d, or an already-done empty
                // future. Otherwise d is created once and reused, all of b's values are copied
                // into c and released, and b is cleared. A second call therefore takes the empty
                // branch.
                val resultFuture = synchronized(repository.a) {
                    if (repository.b.isEmpty()) {
                        repository.d ?: DoneFutures.empty
                    } else {
                        // The kind-11 instance given to FutureUtil.create stores whatever
                        // completer it receives in repository.e under the same lock.
                        val future = repository.d ?: FutureUtil.create(MultiCallback(11, repository)).also { repository.d = it }
                        repository.c.addAll(repository.b.values)
                        for (cameraLifecycle in repository.b.values) {
                            val releaseFuture = cameraLifecycle.release()
                            // Each release's completion runs its own PrintTaskRunnable, on the
                            // direct executor, for that lifecycle.
                            releaseFuture.onDone(ThreadPools.direct(), PrintTaskRunnable(23, repository, cameraLifecycle))
                        }
                        repository.b.clear()
                        future
                    }
                }
                resultFuture.onDone(state.executor, PrintTaskRunnable(8, state, completer))
                return "CameraX shutdownInternal"
            }
            // Kind 11 stores the completer in repository.e, under the same lock that guards the
            // shutdown branch's reads and writes.
            11 -> {
                val repository = target as W_2
                synchronized(repository.a) {
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }
            // The completer is handed to a task on the main thread. The label includes the uptime
            // in milliseconds at call time, giving for example "<info> [fetch@52000]".
            12 -> {
                val requestInfo = target as CaptureRequestInfo
                ThreadPools.main().execute(PrintTaskRunnable(27, requestInfo, completer))
                return "$requestInfo [fetch@${SystemClock.uptimeMillis()}]"
            }
            // Kind 21 keeps the completer on the holder. The label uses the holder's hash code to
            // tell futures apart.
            21 -> {
                val holder = target as SettableFutureHolder
                holder.completer = completer
                return "SettableFuture hashCode: ${holder.hashCode()}"
            }
            else -> {
                // Every kind not listed above stores the completer as the holder's close
                // completer, so the target must be a CaptureRequest2Holder.
                val holder = target as CaptureRequest2Holder
                holder.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * A missing pending listener is logged but does not stop completion. Both the check and
     * complete() run under the holder's lock.
     */
    override fun applyScreenFlash() {
        val holder = target as ScreenFlashHolder
        synchronized(holder.lock) {
            if (holder.pendingListener == null) {
                v4.f("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            holder.complete()
        }
    }

    /**
     * Kind 8 increments the entry's count under its lock, then dispatches outside the lock.
     */
    override fun onImageAvailable(source: ImageSource) {
        when (kind) {
            8 -> {
                val entry = target as ObservableEntry
                synchronized(entry.lock) {
                    entry.count++
                }
                entry.dispatch(source)
            }
            else -> {
                // A null image and an IllegalStateException both become onError with code 2 for
                // the current request. When no request is pending, either case is silently
                // dropped.
                val state = target as ImageCaptureHandlerState
                try {
                    val acquireLatestImage = source.acquireLatestImage()
                    v4.a("CaptureNode", "OnImageAvailableListener: mCurrentRequest ID = ${(state.currentRequest as PendingCapture?)?.requestId}, image.isNull = ${acquireLatestImage == null}")
                    if (acquireLatestImage != null) {
                        state.onImage(acquireLatestImage)
                    } else {
                        val request = state.currentRequest as PendingCapture?
                        if (request != null) {
                            state.onError(MetadataEvent(request.requestId, CaptureError("Failed to acquire latest image", 2, null)))
                        }
                    }
                } catch (e1: IllegalStateException) {
                    val activeRequest = state.currentRequest as PendingCapture?
                    if (activeRequest != null) {
                        state.onError(MetadataEvent(activeRequest.requestId, CaptureError("Failed to acquire latest image", 2, e1)))
                    }
                }
            }
        }
    }

    /**
     * Each kind reacts to a finished task. Only kind 2 reads its outcome; the others act the same
     * on success or failure.
     */
    override fun onComplete(task: ListenableResult) {
        when (kind) {
            2 -> {
                val callback = target as LocationCallback
                // A failed task always answers null to the callback. The error is logged only when
                // the task reports one.
                if (task.succeeded()) {
                    callback.onResult(task.result())
                } else {
                    if (task.error() != null) {
                        Log.e("F2.Y5", "Error finding location", task.error())
                    }
                    callback.onResult(null)
                }
            }
            // The scanner is closed whatever the task's outcome was.
            16 -> {
                val scanner = target as BarcodeScanner
                scanner.close()
            }
            // The else branch cancels with false, so a scheduled run already in progress is not
            // interrupted.
            24 -> IntentHandler.handle(target as Intent)
            25 -> { (target as EventSinkHolder).completion.complete(null) }
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * The method name selects one of five sensor channels. Any other name is answered as
     * unsupported, and nothing is changed.
     */
    override fun onMethodCall(call: n_2, result: MethodResult) {
        val state = target as SensorState
        val handler: SensorChannel? = when (call.a) {
            "setAccelerationSamplingPeriod" -> state.accelerometerStreamHandler
            "setGyroscopeSamplingPeriod" -> state.gyroscopeStreamHandler
            "setUserAccelerometerSamplingPeriod" -> state.userAccelStreamHandler
            "setMagnetometerSamplingPeriod" -> state.magnetometerStreamHandler
            "setBarometerSamplingPeriod" -> state.barometerStreamHandler
            else -> null
        }
        if (handler != null) {
            // The argument must be an Int, or the cast throws. The period is stored even when no
            // listener exists. Re-registering happens only for an active listener, and it is
            // unregistered first so that it is not registered twice.
            val samplingPeriod = call.b as Int
            handler.samplingPeriod = samplingPeriod
            val sensorManager = handler.sensorManager as SensorManager
            val listener = handler.listener as SensorListener?
            if (listener != null) {
                sensorManager.unregisterListener(listener)
                sensorManager.registerListener(handler.listener as SensorListener, handler.sensor as Sensor, handler.samplingPeriod)
            }
            (result as EventSink).reply(null)
        } else {
            (result as EventSink).unsupported()
        }
    }

    /**
     * holder.session must be non-null, since !! throws and only CameraControlException becomes
     * false. A null control applies nothing but still returns true.
     */
    override fun setZoom(zoomRatio: Float): Boolean {
        return try {
            val holder = target as ZoomHolder
            val session = holder.session!!
            val zoom = zoomRatio.toDouble()
            val camera = session.camera ?: throw CameraControlException()
            (camera.control() as c_2?)?.j(zoom.toFloat())
            true
        } catch (b: CameraControlException) {
            false
        }
    }

    /**
     * A null reply, or JSON without a boolean "handled", counts as not handled. The state is
     * reached through the target's own target, which must be a WakelockState.
     */
    override fun handleKeyReply(reply: Any?) {
        val channel = target as MultiCallback
        val handled: Boolean = if (reply != null) {
            try {
                (reply as JSONObject).getBoolean("handled")
            } catch (e1: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e1")
                false
            }
        } else false
        val state = channel.target as WakelockState
        state.onHandled(handled)
    }

    /**
     * Kind 0 returns the Callable's task and ignores the input. Kind 1 runs the Runnable and
     * returns the result of Y4_2.e(null).
     */
    override fun then(task: ListenableResult): Any? {
        return when (kind) {
            0 -> (target as Callable<*>).call() as ListenableResult
            1 -> { (target as Runnable).run(); Y4_2.e(null) }
            else -> {
                val service = target as ServiceHolder
                var current = task
                if (!current.succeeded()) {
                    val error = current.error()
                    // A failure whose message contains "FID_ALREADY_USED:" deletes the cached file
                    // and requests a token again. This happens once per call, and the new task is
                    // returned without being checked. Any other failure, or success, returns the
                    // original task.
                    if (error != null && !TextUtils.isEmpty(error.message) && error.message!!.contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!")
                        (service.tertiary as FidHolder).cache.file().delete()
                        current = service.requestToken()
                    }
                }
                current
            }
        }
    }

}
