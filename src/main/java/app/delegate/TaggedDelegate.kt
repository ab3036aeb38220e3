/*
 * Holds many unrelated Android roles in one class: an integer `kind` picks the role, and an
 * untyped `value` holds that role's state. Constructors fix `kind` and fill `value`. Each
 * interface method casts `value` to the type its role expects, and some switch on `kind`, so a
 * method used on the wrong role throws ClassCastException. The roles are future and task
 * completion callbacks, event-stream listener slots, location-settings binder transactions and
 * image-plane accessors. The rest covers camera capture packet processing, content-resolver file
 * picking, a ranked status flow and recursive camera feature-group resolution, with stateless
 * helpers in the companion object.
 */
package app.delegate

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import binder.ProxyBase
import callbacks.DelegateCallback
import camera.AnalysisUseCase
import camera.CameraUseCase
import camera.CaptureException
import camera.CaptureUseCase
import camera.CloseableImage
import camera.ImageFrame
import camera.ImagePlane
import camera.PreviewUseCase
import camera.SessionSetup
import capture.PacketInput
import client.BaseClient
import client.Requirements
import client.ServiceBinding
import client.ServiceProxy
import com.google.android.gms.location.LocationAvailability
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import components.ObserverHost
import components.TokenAcquirer
import concurrent.FutureResolver
import concurrent.ResultCompleter
import encoding.EncodeException
import events.EventReceiver
import events.EventSubscription
import exifio.ExifParser
import features.FeatureType
import features.StabilizationFeature
import files.ActivityResultHandler
import files.FileSelectorError
import files.FileSelectorErrorKind
import files.PdfSource
import files.PickCallback
import files.PickedFile
import files.TypeFilter
import futures.ChainedFuture
import futures.CompletionCallback
import E2.v4 as CameraLog
import helpers.Checks
import helpers.FeatureGroupValidator
import helpers.FileCopier
import app.bluetooth.YuvConverter as JpegEncoding
import helpers.UseCases
import holders.ValueHolder
import host.ActivityAccessImpl
import imaging.ExifTags
import imaging.Transforms
import io.flutter.view.E_2
import jpeg.JpegBytesFixer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import location.LocationServiceClient
import location.LocationServiceProxy
import location.ParcelWriter
import location.ResultBinder
import plugin.ActivityAccess
import processing.ImagePacket
import processing.PendingTask
import remote.ListenerDispatch
import remote.ServiceCall
import resolution.MissingUseCase
import resolution.ResolveResult
import resolution.Resolved
import resolution.Unresolved
import selection.SelectableFeature
import session.CameraDetails
import session.QuirkList
import settings.AvailabilityListener
import settings.SettingsRequest
import stabilization.StabilizationMode
import status.Idle
import status.LockedStatus
import status.OpenStatus
import status.RankedStatus
import status.Status
import tasks.CompletionSource
import tasks.SuccessHandler
import tasks.TaskAction
import tasks.TaskHandle
import tokens.TokenCache
import usecase.FeatureSet
import usecase.UseCaseKind
import validation.UnsupportedConfigException
import values.LinkedSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import android.graphics.ImageFormat

/**
 * Only the methods whose casts match the stored `value` work on an instance; the others fail at
 * the cast.
 */
class TaggedDelegate : EventSubscription, ServiceCall, ListenerDispatch, TaskAction, LinkedSource, ImagePlane, CompletionCallback, PdfSource, SuccessHandler, E_2, FutureResolver, DelegateCallback {
  /**
   * Set once by a constructor; onNext, onFailure, setListener and onCancel branch on it.
   */
  val kind: Int
  /**
   * Mutable because setListener, onCancel and setCallback replace it after construction.
   */
  var value: Any?

  constructor(kind: Int) {
    this.kind = kind
    // Kind 21 starts its flow at Idle so that updateState always has a current status to compare
    // against; any kind other than 3 and 21 gets an empty HashSet.
    this.value = when (kind) {
      3 -> ValueHolder()
      21 -> MutableStateFlow<Status>(Idle)
      else -> HashSet<Any>()
    }
  }

  constructor(context: Context) {
    kind = 18
    // If the bluetooth service is missing, the non-null cast throws instead of storing a null
    // adapter.
    val systemService = context.getSystemService("bluetooth")
    value = (systemService as BluetoothManager).adapter
  }

  constructor(quirks: QuirkList) {
    kind = 20
    // The fixer and its quirk list are read later by extractImagePlane.
    value = JpegBytesFixer(quirks)
  }

  constructor(handle: TaskHandle, action: TaskAction) {
    kind = 22
    // The handle is not stored; onNext for kind 22 forwards to this action's invokeTransact.
    value = action
  }

  constructor(observers: ObserverHost) {
    kind = 11
    // The observer host is not stored; the role keeps only an empty copy-on-write list.
    value = CopyOnWriteArrayList<Any>()
    HashMap<Any, Any>()
  }

  constructor(acquireToken: TokenAcquirer) {
    kind = 27
    value = TokenCache(acquireToken)
  }

  /**
   * The caller is responsible for pairing `kind` with a `value` of the type that role's methods
   * cast to.
   */
  constructor(kind: Int, value: Any?) {
    this.kind = kind
    this.value = value
  }

  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
    // Starting at null is what lets setCallback link a source later, since setCallback rejects a
    // non-null value.
    this.value = null
  }

  /**
   * Kind 13 ignores success and kind 14 runs its pending task. Any other kind except 22 treats
   * `value` as a completer: the result is handed to it, and a throwable raised while completing is
   * routed to fail on that same completer.
   */
  override fun onNext(result: Any?) {
    when (kind) {
      13 -> {}
      14 -> (value as PendingTask).run()
      22 -> (value as TaskAction).invokeTransact()
      else -> {
        val completer = value as ResultCompleter
        try {
          completer.complete(result)
        } catch (e: Throwable) {
          completer.fail(e)
        }
      }
    }
  }

  /**
   * On failure, kind 13 closes the held image so the frame is released even though no consumer
   * ran.
   */
  override fun onFailure(e: Throwable?) {
    when (kind) {
      13 -> (value as CloseableImage).close()
      14 -> {}
      else -> (value as ResultCompleter).fail(e)
    }
  }

  private fun ignoreError(e: Throwable) {}

  /**
   * Sends the settings request to the location service as transaction 63. The parcel carries, in
   * order, the typed request, the callback binder and a null string, and the receiving side reads
   * it in that same order. The reply reaches the caller through ResultBinder, which wraps the
   * completion source.
   */
  override fun accept(client: Any?, resultSource: Any?) {
    val completionSource = resultSource as CompletionSource
    val locationClient: BaseClient = client as LocationServiceClient
    val request = value as SettingsRequest?
    Requirements.requireThat("locationSettingsRequest can't be null", request != null)
    val service: ProxyBase = locationClient.getService() as LocationServiceProxy
    val callback = ResultBinder(0, completionSource)
    val parcel = service.obtainParcel()
    ParcelWriter.writeTyped(parcel, request)
    parcel.writeStrongBinder(callback)
    parcel.writeString(null)
    service.sendTransaction(parcel, 63)
  }

  /**
   * Kind 1 keeps the receiver itself; every other kind stores it on the host held in `value`.
   */
  override fun setListener(arguments: Any?, receiver: EventReceiver?) {
    when (kind) {
      1 -> value = receiver
      else -> (value as EventStreamHostHolder.Host).receiver = receiver
    }
  }

  /**
   * For kind 1 the receiver is finished and cleared, so a second cancel does nothing.
   */
  override fun onCancel() {
    when (kind) {
      1 -> {
        val receiver = value as EventReceiver?
        if (receiver != null) {
          receiver.finish()
          value = null
        }
      }
      else -> (value as EventStreamHostHolder.Host).receiver = null
    }
  }

  /**
   * The three plane accessors read straight through to the Image.Plane stored in `value`.
   */
  override fun getBuffer(): ByteBuffer? {
    return ((value as Image.Plane).buffer)
  }

  override fun getPixelStride(): Int {
    return ((value as Image.Plane).pixelStride)
  }

  override fun getRowStride(): Int {
    return ((value as Image.Plane).rowStride)
  }

  /**
   * Throws IllegalStateException until setCallback has linked a source.
   */
  override fun get(): Any? {
    val source = value as LinkedSource?
    if (source != null) { return source.get() }
    throw IllegalStateException()
  }

  /**
   * A chain accepts one completer; a second attach fails the state check.
   */
  override fun attach(completer: ResultCompleter?): Any? {
    val chain = value as ChainedFuture
    Checks.checkState("The result can only set once!", chain.completer == null)
    chain.completer = completer
    return "FutureChain[$chain]"
  }

  /**
   * Sends transaction 2 with flag 1, the one-way flag, so no reply parcel is passed. The parcel is
   * recycled in the finally block whether or not the call throws.
   */
  override fun invokeTransact() {
    val binding = value as ServiceBinding
    try {
      val proxy: ProxyBase = binding as ServiceProxy
      val parcel = proxy.obtainParcel()
      try {
          proxy.remote.transact(2, parcel, null, 1)
      } finally {
          parcel.recycle()
      }
    } catch (e: RemoteException) {
      // One-way call; a failed transaction is ignored.
    }
  }

  override fun deliverAvailability(listener: Any?) {
    (listener as AvailabilityListener).onAvailability(value as LocationAvailability)
  }

  @Throws(Exception::class)
  fun processImageProxy(obj: Any?): Any? {
    val input = obj as PacketInput
    val packet = input.packet
    val format = try {
      packet.format
    } catch (e: Throwable) {
        (packet.data as ImageFrame).close()
        throw e
    }
    val image = packet.data
    val result = try {
      if (format != ImageFormat.YUV_420_888) {
          if (format != ImageFormat.JPEG && format != ImageFormat.JPEG_R) {
              throw IllegalArgumentException(("Unexpected format: " + format))
          }
          extractImagePlane(input, format)
      } else {
          imageToJpegResult(input)
      }
    } catch (e: Throwable) {
        (packet.data as ImageFrame).close()
        throw e
    }
    (image as ImageFrame).close()
    return result
  }

  /**
   * Copies plane 0 into a byte array. When the incorrect-metadata quirk is present, leading bytes
   * before a valid JPEG start may be cut off.
   */
  fun extractImagePlane(input: PacketInput, format: Int): ImagePacket {
    val packet = input.packet
    val fixer = value as JpegBytesFixer
    val image = packet.data as ImageFrame
    val quirk = fixer.quirk as IncorrectJpegMetadataQuirk?
    var start = 0
    var bytes: ByteArray
    if (quirk != null) {
        val buffer = image.getPlanes()[0].getBuffer()
        val capacity = buffer.capacity()
        bytes = ByteArray(capacity)
            // The rewind makes get read from offset 0 no matter where earlier reads left the
            // buffer position.
            buffer.rewind()
        buffer.get(bytes)
        // Walks the JPEG segments up to SOS; if the segment chain breaks,
        // the data is cut to begin at the next SOI marker.
        var searchPos = 2
        // Both scans start at offset 2, just after the leading SOI marker.
        var markerPos = 2
        while (true) {
            // A jump is possible only when at least four bytes remain and the current byte is
            // 0xFF; otherwise the segment chain counts as broken.
            if (markerPos + 4 <= capacity && bytes[markerPos] == 0xFF.toByte()) {
                if (bytes[markerPos + 1] != 0xDA.toByte()) {
                    // The big-endian length covers its own two bytes, so 2 more are added for the
                    // marker. For example, FF E0 00 10 at offset 2 gives 2 + 16 + 2, so the next
                    // marker is expected at offset 20.
                    markerPos += (((bytes[markerPos + 2].toInt() and 0xFF) shl 8) or (bytes[markerPos + 3].toInt() and 0xFF)) + 2
                    continue
                }
            } else {
                // The fallback scans from offset 2 for the pair FF D8. If it is found at offset k,
                // the data is cut to start at k. If no pair is found, the loop exits without
                // copying and the full buffer is kept.
                while (true) {
                    val next = searchPos + 1
                    if (next >= capacity) {
                        start = -1
                        break
                    }
                    if (bytes[searchPos] == 0xFF.toByte() && bytes[next] == 0xD8.toByte()) {
                        start = searchPos
                        break
                    }
                    searchPos = next
                }
                if (start == -1) { break }
            }
            // Reaching SOS directly leaves `start` at 0, so the copy runs from the first byte up
            // to the buffer's limit, not its capacity.
            bytes = Arrays.copyOfRange(bytes, start, buffer.limit())
            break
        }
    } else {
        // Without the quirk, the whole buffer capacity is copied after a rewind.
        val buffer = image.getPlanes()[0].getBuffer()
        bytes = ByteArray(buffer.capacity())
        buffer.rewind()
        buffer.get(bytes)
    }
    val exif = packet.exif
    // A packet without Exif data throws NullPointerException here instead of yielding a packet
    // without metadata.
    Objects.requireNonNull(exif)
    return ImagePacket(bytes, exif, format, packet.size, packet.cropRect, packet.rotationDegrees, packet.transform, packet.captureResult)
  }

  override fun openPdf(context: Context?, core: PdfiumCore?, password: String?): PdfDocument? {
    // The PDF is opened from the in-memory bytes held in `value`; a null core throws.
    return core!!.newDocument(value as ByteArray, password)
  }

  @Throws(Exception::class)
  fun startActivityForResult(intent: Intent?, requestCode: Int, callback: PickCallback?) {
    // The result listener is registered before the activity is launched, so the result cannot
    // arrive before anyone is listening.
    val access = value as ActivityAccess? ?: throw Exception("No activity is available.")
    val listener = ActivityResultHandler(this, requestCode, callback)
    (access as ActivityAccessImpl).addResultListener(listener)
    (value as ActivityAccessImpl).activity.startActivityForResult(intent, requestCode)
  }

  /**
   * Returns null when no activity is attached, the size is unknown or negative, reading fails, or
   * no cache copy is made. Otherwise it returns the bytes, name, size, MIME type and cache path.
   */
  fun readPickedFile(uri: Uri): PickedFile? {
    val access = value as ActivityAccess? ?: run {
        Log.d("FileSelectorApiImpl", "Activity is not available.")
        return null
    }
    val contentResolver = (access as ActivityAccessImpl).activity.contentResolver
    var displayName: String? = null
    var size: Int? = null
    val query = contentResolver.query(uri, null, null, null, null, null)
    if (query != null) {
      try {
        if (query.moveToFirst()) {
          val nameIndex = query.getColumnIndex("_display_name")
          displayName = if (nameIndex >= 0) query.getString(nameIndex) else null
          val sizeIndex = query.getColumnIndex("_size")
          // The size is left null when the column is missing or holds null, which later causes a
          // null return.
          size = if (sizeIndex >= 0 && !query.isNull(sizeIndex)) Integer.valueOf(query.getInt(sizeIndex)) else null
        }
      } catch (e: Throwable) {
        // When closing the cursor also fails, the close error is attached as suppressed so the
        // original exception is the one rethrown.
        try {
          query.close()
        } catch (closeError: Throwable) {
          e.addSuppressed(closeError)
        }
        throw e
      }
      query.close()
    }
    // A missing row or size column ends here before any data is read.
    if (size == null || size < 0) {
      return null
    }
    val bytes: ByteArray
    try {
      bytes = contentResolver.openInputStream(uri).use { stream ->
          readExactly(DataInputStream(stream), size)
      }
    } catch (e: IOException) {
      Log.w("FileSelectorApiImpl", e.message ?: "")
      return null
    }
    var error: FileSelectorError? = null
    var path: String? = null
    // Without a cached copy no file is returned.
    try {
        path = FileCopier.copyToCache((value as ActivityAccessImpl).activity, uri)
    } catch (e: IOException) {
    } catch (e: SecurityException) {
    } catch (e: IllegalArgumentException) {
        // An illegal-argument failure still produces a file: the placeholder path is non-null and
        // the error travels inside the result.
        error = FileSelectorError(FileSelectorErrorKind.ILLEGAL_ARGUMENT_EXCEPTION, e.message ?: "")
        path = "FILE_SELECTOR_EXCEPTION"
    }
    return if (path != null) PickedFile(path, contentResolver.getType(uri), displayName, size, bytes, error) else null
  }

  /**
   * Reads in chunks of at most 8192 bytes until `size` bytes have been read. For size 10000 with
   * full reads, that is 8192 and then 1808 bytes. End-of-stream before that throws EOFException,
   * and size 0 returns an empty array.
   */
  private fun readExactly(stream: InputStream, size: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val chunk = ByteArray(8192)
    var remaining = size
    while (remaining > 0) {
      val read = stream.read(chunk, 0, minOf(chunk.size, remaining))
      if (read < 0) throw EOFException()
      out.write(chunk, 0, read)
      remaining -= read
    }
    return out.toByteArray()
  }

  fun currentState(): Status? {
    // Valid only for kind 21, whose `value` is the status flow.
    return (value as MutableStateFlow<*>).value as Status?
  }

  fun updateState(newState: Status) {
    val stateFlow = value as MutableStateFlow<Status>
    // The update is an atomic compare-and-set loop, so concurrent callers never overwrite each
    // other's changes. Open and Idle are replaced by anything. A ranked status yields only to a
    // strictly higher rank, so rank 2 stays when the new rank is 2. A locked status is never
    // replaced.
    stateFlow.update { current ->
      when (current) {
        is OpenStatus, Idle -> newState
        is RankedStatus -> if (newState.rank > current.rank) newState else current
        is LockedStatus -> current
      }
    }
  }

  /**
   * Does a depth-first search over including or excluding each candidate, trying inclusion first,
   * so the first resolved set favors earlier candidates. With candidates [A, B], it tries {A, B},
   * then {A}, then {B}, then {}, each merged with the required features. A leaf is rejected when
   * two features share a type, when any feature is unsupported, or when validation throws. In the
   * worst case there are 2^n leaves.
   */
  fun resolveFeatureGroup(setup: SessionSetup, candidates: ArrayList<SelectableFeature>, index: Int, selected: List<SelectableFeature>): ResolveResult {
    if (index >= candidates.size) {
        val features = setup.requiredFeatures + selected
        CameraLog.d("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = ${features}, useCases = ${setup.useCases}")
        val featureTypes = features.map { it.featureType() }
        for (featureType in featureTypes.distinct()) {
            val sameType = features.filter { it.featureType() == featureType }
            if (sameType.size > 1) {
                return Unresolved
            }
        }
        val cameraDetails = value as CameraDetails
        val group = FeatureSet(features)
        for (feature in features) {
            if (!feature.isSupported(setup, cameraDetails)) {
                CameraLog.d("CameraInfoInternal", "$feature is not supported.")
                return Unresolved
            }
        }
        try {
            FeatureGroupValidator.validate(cameraDetails, setup, group)
        } catch (e: Exception) {
            // Only the two expected validation exceptions mean unresolved; any other exception
            // propagates to the caller.
            if (e !is IllegalArgumentException && e !is UnsupportedConfigException) {
                throw e
            }
            if (CameraLog.e(3, "CameraInfoInternal")) {
                Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
            }
            return Unresolved
        }
        return Resolved(FeatureSet(features))
    }
    // The include branch is tried first, and the exclude branch is tried only when it fails.
    val resolved = resolveFeatureGroup(setup, candidates, index + 1, selected + candidates[index])
    if (resolved is Resolved) {
        return resolved
    }
    return resolveFeatureGroup(setup, candidates, index + 1, selected)
  }
  
  companion object {
    /**
     * Volatile so that a write by one thread is seen by the others without locking.
     */
    @Volatile
    @JvmField
    var instance: TaggedDelegate? = null

    @JvmStatic
    fun setCallback(delegate: TaggedDelegate, source: LinkedSource?) {
        if (delegate.value as LinkedSource? != null) {
            throw IllegalStateException()
        }
        delegate.value = source
    }

    @JvmStatic
    fun transportNames(networkCapabilities: NetworkCapabilities?): ArrayList<String> {
        val arrayList = ArrayList<String>()
        // Without internet access the result is just "none".
        if (networkCapabilities == null || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            arrayList.add("none")
        } else {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                arrayList.add("wifi")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                arrayList.add("ethernet")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                arrayList.add("vpn")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                arrayList.add("mobile")
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                arrayList.add("bluetooth")
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)) {
                arrayList.add("satellite")
            }
            if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                arrayList.add("other")
            }
            if (arrayList.isEmpty()) {
                arrayList.add("none")
            }
        }
        return arrayList
    }

    @JvmStatic
    fun validateFeatureConfig(feature: SelectableFeature, useCases: List<CameraUseCase>): MissingUseCase? {
      val hasImageCapture = useCases.any { it is CaptureUseCase }
      val hasPreviewOrVideo = useCases.any { it is PreviewUseCase || UseCases.isVideoCapture(it) }
      val hasStreamingUseCase = useCases.any { it is PreviewUseCase || it is AnalysisUseCase || UseCases.isVideoCapture(it) }
      val hasVideoCapture = useCases.any { UseCases.isVideoCapture(it) }
      val requiredUseCase: String? = when (feature.featureType()) {
        FeatureType.IMAGE_FORMAT -> if (hasImageCapture) null else UseCaseKind.IMAGE_CAPTURE.toString()
        FeatureType.DYNAMIC_RANGE -> if (hasPreviewOrVideo) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE}"
        FeatureType.FPS_RANGE -> if (hasStreamingUseCase) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"
        FeatureType.VIDEO_STABILIZATION -> {
            when ((feature as StabilizationFeature).mode) {
              StabilizationMode.ON -> if (hasVideoCapture) null else UseCaseKind.VIDEO_CAPTURE.toString()
              StabilizationMode.PREVIEW -> if (hasStreamingUseCase) null else "${UseCaseKind.PREVIEW} or ${UseCaseKind.VIDEO_CAPTURE} or ${UseCaseKind.IMAGE_ANALYSIS}"
              else -> null
            }
        }
        FeatureType.RECORDING_QUALITY -> if (hasVideoCapture) null else UseCaseKind.VIDEO_CAPTURE.toString()
      }
      return if (requiredUseCase != null) MissingUseCase(requiredUseCase, feature) else null
    }

    @JvmStatic
    @Throws(CaptureException::class)
    fun imageToJpegResult(input: PacketInput): ImagePacket {
      val packet = input.packet
      val image = packet.data as ImageFrame
      val cropRect = packet.cropRect
      try {
          val jpegBytes = JpegEncoding.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality, packet.rotationDegrees)
          val exif = try {
              ExifTags(
                  ExifParser(ByteArrayInputStream(jpegBytes))
              )
          } catch (e: IOException) {
              throw CaptureException("Failed to extract Exif from YUV-generated JPEG", 0, e)
          }
          val size = Size(cropRect.width(), cropRect.height())
          val fullRect = Rect(0, 0, cropRect.width(), cropRect.height())
          val rotationDegrees = packet.rotationDegrees
          val transform = packet.transform
          val normalizedRect = Transforms.normalizedRect
          val croppedTransform = Matrix(transform)
          croppedTransform.postTranslate(-cropRect.left.toFloat(), -cropRect.top.toFloat())
          return ImagePacket(jpegBytes, exif, ImageFormat.JPEG, size, fullRect, rotationDegrees, croppedTransform, packet.captureResult)
      } catch (e: EncodeException) {
          throw CaptureException("Failed to encode the image to JPEG.", 1, e)
      }
    }

    @JvmStatic
    fun applyMimeTypeFilter(intent: Intent, filter: TypeFilter) {
        val types = HashSet<String>()
        types.addAll(filter.mimeTypes)
            
        val extensions: List<String> = filter.extensions
        types.addAll(if (extensions.isEmpty()) Collections.emptyList() else {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val resolved = HashSet<String>()
            for (extension in extensions) {
                val mimeType = mimeTypeMap.getMimeTypeFromExtension(extension)
                if (mimeType != null) {
                    resolved.add(mimeType)
                } else {
                    Log.w("FileSelectorApiImpl", "Extension not supported: " + extension)
                }
            }
            ArrayList(resolved)
        })
        if (types.isEmpty()) {
            intent.type = "*/*"
        } else if (types.size == 1) {
            intent.type = types.iterator().next()
        } else {
            intent.type = "*/*"
            intent.putExtra("android.intent.extra.MIME_TYPES", types.toTypedArray())
        }
    }
  }
}
