/*
 * Holds one of several unrelated roles, picked by the constructor used: each constructor sets the
 * kind code and fills the five untyped slots, and every other method casts those slots back to the
 * types its own role expects. One role restores a comma-separated string queue from shared
 * preferences. Another feeds a channel into a batch processor and flushes leftovers on failure.
 * Another writes commands to a device through a characteristic controller and gathers its
 * notification bytes in a mutex-guarded buffer. The rest wire a capture pipeline, build session
 * and output configs, link a dual-input output edge, finish a storage migration, or assemble
 * objects in get(), and a method called on a holder built for another role fails at its slot
 * casts.
 */
package camera

import B.A0
import B.D0_2
import B.D1_2
import B.k0_2
import B.x0_2
import E2.A5_2
import E2.Q4_2
import E2.d0_2
import E2.r6_2
import E2.u4_2
import E2.u5_2
import E2.v4

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Size

import app.ble.deviceinfo.CharacteristicController
import app.config.TaggedAdapter
import parsing.RecordCollector
import worker.DeleteCommand
import worker.ReadAnalyzesCommand
import worker.WorkerCharacteristic

import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.coroutines.coroutineContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import android.graphics.ImageFormat

/**
 * The interface methods a, get and n are implemented below: get switches on kind, while a and n
 * read the slots as the kind 16 migration holder lays them out.
 */
class ServiceHolder : a2.b_2, f4.b_2, s4.l_2 {
    /**
     * Fixed at construction; get() is the only method that reads it, to choose which object to
     * assemble.
     */
    @JvmField
    val kind: Int
    /**
     * These five slots carry role-specific objects whose types depend entirely on the constructor
     * that filled them, so each method casts them to its own role's types.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null
    @JvmField
    var quinary: Any? = null


    companion object {
        @JvmField
        var sequence: Int = 0

        /**
         * Builds a kind 11 holder and reloads its deque while holding the deque's own lock, so
         * other code locking the same deque sees either the old contents or the fully reloaded
         * ones. Example: a stored value "a,,b," splits on the comma into a, empty, b, empty, and
         * only a and b are added, in that order.
         */
        @JvmStatic
        fun loadQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): ServiceHolder {
            val holder = ServiceHolder(preferences, executor)
            synchronized(holder.quaternary as java.util.ArrayDeque<String>) {
                (holder.quaternary as java.util.ArrayDeque<String>).clear()
                // Reads the key held in secondary and falls back to an empty string when nothing
                // was stored.
                val string = (holder.primary as SharedPreferences).getString(holder.secondary as String, "")
                // A value holding no separator at all, such as "a", returns the holder with an
                // empty queue.
                if (TextUtils.isEmpty(string) || !string!!.contains(holder.tertiary as String)) {
                    return holder
                }
                // The separator is used as a regular expression; a comma has no special meaning
                // there.
                val parts = string.split(Regex(holder.tertiary as String))
                if (parts.isEmpty()) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                }
                for (part in parts) {
                    // Empty pieces left by doubled or trailing separators are dropped.
                    if (!TextUtils.isEmpty(part)) {
                        (holder.quaternary as java.util.ArrayDeque<String>).add(part)
                    }
                }
            }
            return holder
        }

        /**
         * Runs on a kind 1 holder until it fails or is cancelled. It suspends for one element,
         * then repeatedly gathers everything already queued and hands the whole pending deque to
         * the batch processor, which may remove some or all of it. Whatever the processor leaves
         * stays pending for the next round.
         */
        @JvmStatic
        suspend fun drainChannel(holder: ServiceHolder) {
            val channel = holder.quaternary as Channel<Any?>
            val pending = holder.quinary as ArrayDeque<Any?>
            try {
                while (true) {
                    // This is the only place where the loop suspends, and it runs only once
                    // pending is empty, so an idle loop does no polling.
                    pending.addLast(channel.receive())
                    while (pending.isNotEmpty()) {
                        // tryReceive never suspends; it returns a failed result once the channel
                        // is momentarily empty, which ends the gathering loop.
                        var result = channel.tryReceive()
                        while (result.isSuccess) {
                            pending.addLast(result.getOrThrow())
                            result = channel.tryReceive()
                        }
                        // The size is compared after the call to see whether the processor made
                        // progress. Example: removing one of three elements gives 3 then 2, so the
                        // loop gathers again instead of waiting.
                        val sizeBeforeProcessing = pending.size
                        (holder.secondary as E.u_2).f(pending)
                        // Nothing was taken from the batch, so wait for a new element first
                        if (sizeBeforeProcessing == pending.size) {
                            break
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any throwable, including cancellation of this coroutine, closes the channel with
                // that cause and flushes unprocessed elements before being rethrown.
                holder.reportError(e)
                throw e
            }
        }

        /**
         * Returns the task's own exception when it has one; otherwise it wraps a generic error in
         * an ExecutionException, so the result is never null.
         */
        @JvmStatic
        fun taskException(task: N2.l_2): Exception? {
            if (task.e() != null) {
                return task.e()
            }
            return ExecutionException(RuntimeException("Unexpected Error"))
        }
    }

    /**
     * Only the kind is set and all five slots start null, so callers assign slots directly, as
     * buildOutputConfig and buildAudioConfig expect.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the five arguments in slot order under a caller-chosen kind; the kind 12 branch of
     * get() resolves its slots through their get calls.
     */
    constructor(
        first: B5.a_2,
        second: B5.a_2,
        third: B5.a_2,
        fourth: B5.a_2,
        fifth: B5.a_2,
        kind: Int
    ) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
        this.quinary = fifth
    }

    /**
     * Kind 0 holder whose slots createSessionConfig reads later; listener is the only input that
     * may be null.
     */
    constructor(
        threads: D.n_2,
        graphConfig: A.l_2,
        listener: E.I_2?,
        quirks: A0,
        strictMode: A.w0_2,
    ) {
        kind = 0
        primary = threads
        secondary = graphConfig
        tertiary = listener
        quaternary = quirks
        quinary = strictMode
    }

    /**
     * Kind 1 batch holder. The channel feeds the pending deque that drainChannel consumes, and
     * elements the channel cannot deliver go to a handler bound to this holder.
     */
    constructor(
        failureHandler: D1_2,
        batchProcessor: E.u_2,
    ) {
        kind = 1
        primary = failureHandler
        secondary = batchProcessor
        tertiary = r6_2.a(false)
        // With unlimited capacity, trySend in hasResult fails only once the channel is closed,
        // never because it is full.
        quaternary = Channel<Any?>(Channel.UNLIMITED, onUndeliveredElement = ContinuationHandler(6, this) as (Any?) -> Unit)
        quinary = ArrayDeque<Any?>()
    }

    /**
     * Kind 6 capture setup. It unpacks the options, builds a capture node and a processor, picks
     * the output formats, and creates one or two image readers, or a wrapped reader for virtual
     * cameras. It then wires edges so that reader callbacks reach the node and the processor. Node
     * fields are assigned in a fixed order, and the recreation check requires that the node has no
     * input and no primary reader on entry.
     */
    constructor(
        options: N.p0_2,
        size: Size,
        characteristics: CameraCharacteristics,
        isVirtualCamera: Boolean,
    ) {
        kind = 6

        u5_2.a()

        primary = options

        // A missing unpacker is fatal; the error message names the options through the option read
        // with T.k_2.Q, falling back to their toString.
        val unpacker = options.f(N.h1_2.A, null) as s.q?
        if (unpacker == null) {
            val fallbackName = options.toString()
            val message = "Implementation is missing option unpacker for " +
                    (options.f(T.k_2.Q, fallbackName) as String)
            throw IllegalStateException(message)
        } else {
            // The unpacker fills this builder, and the built result becomes secondary.
            val optionsBuilder = E.x_2(1)
            unpacker.a(options, optionsBuilder)
            secondary = optionsBuilder.g()
        }

        // The node starts with a and f cleared; e, b, c and d are assigned below, and f is
        // assigned only for virtual cameras.
        val node = C.a_2()
        node.a = null
        node.f = null
        tertiary = node

        // The executor option falls back to a default executor; requireNonNull fails fast if the
        // option holds null.
        val defaultExecutor = A5_2.c()
        val executor = options.f(T.g_2.P, defaultExecutor) as Executor
        Objects.requireNonNull(executor)
        val processor = M.m_2(executor, characteristics)
        quaternary = processor

        val formats = ArrayList<Int>()
        // A non-zero value here asks for two outputs, RAW_SENSOR then JPEG; the size of this list
        // later decides whether a second reader is created.
        if ((options.f(N.q0_2.l, 0) as Int) != 0) {
            formats.add(ImageFormat.RAW_SENSOR)
            formats.add(ImageFormat.JPEG)
        } else {
            // An explicit buffer format wins. Otherwise the input format is kept only if it is
            // JPEG_R or RAW_SENSOR, and anything else becomes JPEG.
            val bufferFormat = options.f(N.p0_2.i0, null) as Int?
            val outputFormat = if (bufferFormat != null) {
                bufferFormat
            } else {
                val inputFormat = options.f(N.q0_2.k, null) as Int?
                if (inputFormat != null && inputFormat == ImageFormat.JPEG_R) {
                    ImageFormat.JPEG_R
                } else if (inputFormat != null && inputFormat == ImageFormat.RAW_SENSOR) {
                    ImageFormat.RAW_SENSOR
                } else {
                    ImageFormat.JPEG
                }
            }
            // Single-format case: the list holds exactly one entry, so dualOutput stays 0.
            formats.add(outputFormat)
        }

        // This format, not the formats list, sets the format of the single reader and of each
        // surface holder.
        val format = options.t()

        if (options.f(N.p0_2.k0, null) != null) {
            throw ClassCastException()
        }

        // Both edges are handed to the capture input now, and their callbacks are attached only
        // after the readers exist.
        val firstEdge = D0.g_2()
        val secondEdge = D0.g_2()
        val captureInput = M.a_2(size, format, formats, isVirtualCamera, firstEdge, secondEdge)
        quinary = captureInput

        // Fails if the node already has an input or a primary reader, so a node can be wired only
        // once.
        d0_2.f(
            "CaptureNode does not support recreation yet.",
            node.e == null && node.b == null
        )
        node.e = captureInput

        val imageListener = H.s0_2(1, node)

        // 1 when two formats were chosen, for example RAW_SENSOR plus JPEG; 0 otherwise.
        val dualOutput = if (formats.size > 1) 1 else 0

        val readerCallback: M.h_2
        val primaryCallback: N.q
        val secondaryCallback: N.q?
        val reader: N.t0_2
        val secondaryReader: H.t0_2?
        if (!isVirtualCamera) {
            // Dual output on a physical camera: a JPEG reader and a second reader with format code
            // 32 share one image listener, and both are created with the same size and the
            // argument 4.
            if (dualOutput != 0) {
                reader = H.t0_2(size.width, size.height, ImageFormat.JPEG, 4)
                primaryCallback = Q4_2.a(imageListener, reader.Y)

                secondaryReader = H.t0_2(size.width, size.height, 32, 4)
                secondaryCallback = Q4_2.a(imageListener, secondaryReader.Y)
            } else {
                // A single output uses the options' own format for the only reader.
                reader = H.t0_2(size.width, size.height, format, 4)
                primaryCallback = Q4_2.a(imageListener, reader.Y)
                secondaryCallback = null
                secondaryReader = null
            }
            // Physical cameras use callback mode 0; virtual cameras get mode 1 below.
            readerCallback = M.h_2(node, 0)
        } else {
            // Virtual camera: the platform reader is wrapped and stored on the node, and the image
            // listener is used directly instead of going through Q4_2.a.
            val imageReader = u4_2.a(size.width, size.height, format, 4)
            reader = app.platform.bridge.G_2(imageReader)
            node.f = reader
            readerCallback = M.h_2(node, 1)
            primaryCallback = imageListener
            secondaryCallback = null
            secondaryReader = null
        }

        // The secondary callback is attached only when two outputs exist.
        captureInput.a = primaryCallback
        if (dualOutput != 0 && secondaryCallback != null) {
            captureInput.b = secondaryCallback
        }

        // Fails fast if the reader exposes no surface; the check that follows keeps the input's
        // surface from being assigned twice.
        val surface = reader.surface
        Objects.requireNonNull(surface)
        d0_2.f("The surface is already set.", captureInput.c == null)
        val surfaceHolder = H.K0_2(surface, size, format)
        captureInput.c = surfaceHolder
        node.b = H.C0_2(reader)

        // Registers a listener bound to the node on the executor returned by A5_2.d().
        reader.d(
            A3.c_2(
                10,
                node
            ), A5_2.d()
        )

        // The second surface and reader follow the primary path, stored in the input's d field and
        // in node.c.
        if (dualOutput != 0 && secondaryReader != null) {
            val secondarySurface = secondaryReader.surface
            d0_2.f("The secondary surface is already set.", captureInput.d == null)
            val secondarySurfaceHolder = H.K0_2(secondarySurface, size, format)
            captureInput.d = secondarySurfaceHolder
            node.c = H.C0_2(secondaryReader)

            secondaryReader.d(
                A3.c_2(
                    10,
                    node
                ), A5_2.d()
            )
        }

        // Edge callbacks are set only after the readers are wired: firstEdge uses the mode chosen
        // above, and secondEdge always uses mode 2.
        firstEdge.b = readerCallback
        secondEdge.b = M.h_2(node, 2)

        // The output spec joins the node to the processor; requestEdge routes to processor
        // callback 0 and errorEdge to callback 1.
        val requestEdge = D0.g_2()
        val errorEdge = D0.g_2()
        val outputSpec = M.c_2(requestEdge, errorEdge, format, formats)
        node.d = outputSpec

        processor.d = outputSpec
        requestEdge.b = M.k_2(processor, 0)
        errorEdge.b = M.k_2(processor, 1)

        // Processor fields come from R3.f with fixed codes; k is filled only for YUV_420_888 input
        // or when processor.n is true.
        processor.e = R3.f(25)
        processor.f = b4.c_2(processor.m)
        processor.i_2 = R3.f(21)
        processor.g = R3.f(19)
        processor.h = R3.f(22)
        processor.j = R3.f(24)
        processor.l = R3.f(20)
        if (format == ImageFormat.YUV_420_888 || processor.n) {
            processor.k = R3.f(23)
        }
    }

    /**
     * Kind 16 migration holder; a() and n() read these slots to finish or abandon a storage
     * migration, and both complete result with null.
     */
    constructor(
        storage: s4.i,
        encryptedPreferences: t4.e_2,
        preferences: SharedPreferences,
        config: r1.a_2,
        result: p5.i,
    ) {
        kind = 16
        quinary = storage
        primary = encryptedPreferences
        secondary = preferences
        tertiary = config
        quaternary = result
    }

    /**
     * Kind 10: builds a B2.f client from the context with no options and default settings, and
     * keeps the slots that requestToken and isInstallationIdEnabled read.
     */
    constructor(
        context: Context,
        app: q3.f,
        installations: U3.f,
        rpc: C.a_2,
        metadata: Z3.u_2,
    ) {
        kind = 10
        val defaultSettings = n2.h_2.b
        val api = B2.f.j
        val noOptions = n2.b_2.a
        primary = B2.f(context, null, api, noOptions, defaultSettings)
        secondary = app
        tertiary = installations
        quaternary = rpc
        quinary = metadata
    }

    /**
     * Kind 8 device session. secondary decodes packets, tertiary is the receive buffer, quaternary
     * is the mutex guarding that buffer, and quinary later holds the notification collection job.
     */
    constructor(connection: CharacteristicController) {
        kind = 8
        primary = connection
        // clearBuffer replaces this decoder with a new instance at the start of each run.
        secondary = TaggedAdapter(25)
        tertiary = ArrayList<Byte>()
        quaternary = Mutex()
    }

    /**
     * Kind 11 queue holder: the preference key and the comma separator are fixed here, and
     * loadQueue fills the deque.
     */
    constructor(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 11
        quaternary = java.util.ArrayDeque<String>()
        primary = preferences
        secondary = "topic_operation_queue"
        tertiary = ","
        quinary = executor
    }

    /**
     * Kind 9 holder: only three slots are set, so quaternary and quinary stay null.
     */
    constructor(
        firstInput: N.K_2,
        secondInput: N.K_2,
        effect: Y.e_2,
    ) {
        kind = 9
        secondary = firstInput
        tertiary = secondInput
        primary = effect
    }

    /**
     * Success path of the migration. It copies the data through storage.t, switches the active
     * store to the plain preferences and completes result. If any exception is thrown, the
     * encrypted preferences stay active instead, and result is still completed with null, so the
     * caller is answered on both paths.
     */
    override fun a(value: Any?) {
        val result = quaternary as p5.i
        val preferences = secondary as SharedPreferences
        val encryptedPreferences = primary as t4.e_2
        val storage = quinary as s4.i

        try {
            storage.t(encryptedPreferences, preferences, storage.d)
            storage.c = preferences
            Log.i(
                "FlutterSecureStorage",
                "Migration completed successfully. Now using custom cipher storage."
            )
            s4.i.z(tertiary as r1.a_2)
            result.a(null)
        } catch (ex: Exception) {
            Log.e(
                "FlutterSecureStorage",
                "Migration failed. Falling back to EncryptedSharedPreferences.",
                ex
            )
            // Se falhar, garantir que o sistema possa inicializar sem quebrar
            storage.c = encryptedPreferences
            result.a(null)
        }
    }

    /**
     * Collects the name of every unset slot so that one exception lists everything missing.
     * Example: with only primary and quinary null, the message is "Missing required properties:
     * surface dynamicRange". Meant for holders built with the kind-only constructor whose slots
     * were assigned directly.
     */
    fun buildOutputConfig(): N.m_2 {
        var str = ""
        if (primary == null) {
            str += " surface"
        }
        if (secondary == null) {
            str += " sharedSurfaces"
        }
        if (tertiary == null) {
            str += " mirrorMode"
        }
        if (quaternary == null) {
            str += " surfaceGroupId"
        }
        if (quinary == null) {
            str += " dynamicRange"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        // The casts run only after the null check, so by this point a wrong type is the only
        // failure left.
        return N.m_2(
            primary as N.i0_2, secondary as List<*>,
            tertiary as Int, quaternary as Int, quinary as H.I_2
        )
    }

    /**
     * Unlike buildOutputConfig, the slots are cast to Int before validation, so a null slot fails
     * on its cast; the settings object is built first and returned only after every check passes.
     */
    fun buildAudioConfig(): i0.j_2 {
        var str = ""
        if ("".isNotEmpty()) {
            throw IllegalStateException("Missing required properties:")
        }

        val audioSource = primary as Int
        val captureSampleRate = secondary as Int
        val encodeSampleRate = tertiary as Int
        val channelCount = quaternary as Int
        val audioFormat = quinary as Int
        val settings = i0.j_2(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)

        // -1 marks an unset source or format, and both rates and the channel count must be
        // positive. Example: channelCount 0 with audioFormat -1 throws IllegalArgumentException
        // with "Required settings missing or non-positive: channelCount audioFormat".
        if (audioSource == -1) {
            str += " audioSource"
        }
        if (captureSampleRate <= 0) {
            str += " captureSampleRate"
        }
        if (encodeSampleRate <= 0) {
            str += " encodeSampleRate"
        }
        if (channelCount <= 0) {
            str += " channelCount"
        }
        if (audioFormat == -1) {
            str += " audioFormat"
        }
        require(str.isEmpty()) { "Required settings missing or non-positive:$str" }
        return settings
    }

    /**
     * Works on a kind 6 holder: calls a() on each of the capture input's surfaces. When each
     * surface's future completes on the A5_2.d() executor, a callback runs with the matching
     * reader: the primary reader with code 0, no reader with code 1 for postview, and the
     * secondary reader with code 2. The node must already hold an input and a primary reader, or
     * requireNonNull throws.
     */
    fun configureCapture() {
        u5_2.a()

        val node = tertiary as C.a_2
        u5_2.a()
        val input = node.e as M.a_2
        Objects.requireNonNull(input)
        val primaryReader = node.b as H.C0_2
        Objects.requireNonNull(primaryReader)
        val secondaryReader = node.c as H.C0_2?

        val surface = input.c
        Objects.requireNonNull(surface)
        surface.a()

        val terminatedSurface = input.c
        Objects.requireNonNull(terminatedSurface)
        val future = S.g_2.e(terminatedSurface.e)
        val closeCallback = M.i(primaryReader, 0)
        future.a(A5_2.d(), closeCallback)

        val postviewSurface = input.e
        if (postviewSurface != null) {
            postviewSurface.a()

            val postviewFuture = S.g_2.e(input.e.e)
            val postviewCallback = M.i(null, 1)
            postviewFuture.a(A5_2.d(), postviewCallback)
        }
        // The secondary surface is handled only when the input lists more than one format,
        // matching the dual-output wiring in the constructor.
        if (input.h.size > 1) {
            val secondarySurface = input.d
            if (secondarySurface != null) {
                secondarySurface.a()

                val secondaryFuture = S.g_2.e(input.d.e)
                val secondaryCallback = M.i(secondaryReader, 2)
                secondaryFuture.a(A5_2.d(), secondaryCallback)
            }
        }
    }

    /**
     * Sends the read command, then passes each response to the decoder. Status 5 copies the
     * collected records into analyzes and status 8 logs that none exist; any other status clears
     * the buffer and waits for the next chunk. An empty response ends the loop with nothing added.
     */
    suspend fun readResponse(analyzes: MutableList<Any?>) {
        var bs = executeCommand(ReadAnalyzesCommand.command.a as ByteArray)
        while (bs.isNotEmpty()) {
            val status = (secondary as TaggedAdapter).decodePacket(bs.size, bs)
            if (status.toInt() == 5) {
                analyzes.addAll(((secondary as TaggedAdapter).target as RecordCollector).records)
                return
            }
            if (status.toInt() == 8) {
                debugLog("OLD_WORKER: No analyzes on device")
                return
            }
            // Clearing first means the next chunk holds only bytes that arrived after the decoder
            // saw this one.
            bs = clearAndWait()
        }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun sendTimeSync() {
        val time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val year = time.year - 2000
        val month = time.month.number
        val dayOfMonth = time.dayOfMonth
        val hour = time.hour
        val minute = time.minute

        val bs = ByteArray(12)
        bs[0] = 0x93.toByte()
        bs[1] = 0x8E.toByte()
        bs[2] = 0x09
        bs[3] = 0x00
        bs[4] = 0x09
        bs[5] = 0x02
        bs[6] = year.toByte()
        bs[7] = month.toByte()
        bs[8] = dayOfMonth.toByte()
        bs[9] = hour.toByte()
        bs[10] = minute.toByte()
        bs[11] = 0x00

        // Checksum over bytes 2 to 10
        var checksum = 0
        // The sum is of signed bytes, and toByte keeps only its low 8 bits, so a sum of 300 is
        // stored as 44.
        for (index in 2 until 11) {
            checksum += bs[index]
        }

        bs[11] = checksum.toByte()
        val response = executeCommand(bs)
        (secondary as TaggedAdapter).decodePacket(response.size, response)
    }

    /**
     * Builds an object from the five slots according to kind. Kind 12 resolves its slots into a
     * d2.a_2, and kind 13 reads an app field plus four providers into a d4.Q_2. Any other kind
     * falls through to g4.c_2, so its slots must all hold f4.c_2 providers.
     */
    override fun get(): Any? {
        when (kind) {
            12 -> {
                val executor = (primary as B5.a_2).get() as Executor
                val backendRegistry = (secondary as B5.a_2).get() as Z1.e_2
                val workScheduler = (tertiary as Z3.g_2).get() as Z3.g_2
                val eventStore = (quaternary as B5.a_2).get() as f2.d_2
                val guard = (quinary as B5.a_2).get() as g2.c_2
                return d2.a_2(executor, backendRegistry, workScheduler, eventStore, guard)
            }
            13 -> {
                val app = (primary as T4.P_2).Y as q3.f
                val installations = (secondary as f4.c_2).get() as U3.f
                val settings = (tertiary as f4.c_2).get() as g4.j_2
                val lifecycle = (quaternary as f4.c_2).get() as d4.l_2
                val backgroundContext = (quinary as f4.c_2).get() as G5.i
                return d4.Q_2(
                    app, installations, settings,
                    lifecycle, backgroundContext
                )
            }
            else -> {
                val timeProvider = (primary as f4.c_2).get() as d4.g0_2
                val installations = (secondary as f4.c_2).get() as U3.f
                val appInfo = (tertiary as f4.c_2).get() as d4.b_2
                val fetcher = (quaternary as f4.c_2).get() as g4.d_2
                val dataStore = (quinary as f4.c_2).get() as g4.n_2
                return g4.c_2(
                    timeProvider, installations, appInfo,
                    fetcher, dataStore
                )
            }
        }
    }

    /**
     * Kind 0 holder: looks up metadata for the graph config's camera id through the quirks object,
     * derives a flag from it, and passes that flag to k0_2 along with the other inputs.
     */
    fun createSessionConfig(session: D0_2, streamToSurfaceMap: Map<*, *>, outputToSurfaceMap: Map<*, *>): k0_2 {
        val threads = primary as D.n_2
        val graphConfig = secondary as A.l_2
        val sessionMode = graphConfig.i
        val listener = tertiary as E.I_2?
        val strictMode = quinary as A.w0_2
        val quirks = quaternary as A0

        val cameraId = graphConfig.a
        val metadata = (quirks.a as x0_2).d(cameraId)
        val quirkEnabled = A.u_2.c(metadata)

        return k0_2(
            session, threads, sessionMode,
            streamToSurfaceMap, outputToSurfaceMap, listener, strictMode,
            quirkEnabled
        )
    }

    /**
     * Wires one output edge for two inputs. It builds info for each input from its edge and from
     * one half of the entry key, marks the output edge as linked, and turns its settable surface
     * future into an output on the A5_2.d() executor, with a completion callback bound to this
     * holder. An input surface is passed only when its edge's c flag is set; otherwise null is
     * passed.
     */
    fun linkOutputEdge(
        primaryInput: N.K_2,
        secondaryInput: N.K_2,
        primaryEdge: X.n_2,
        secondaryEdge: X.n_2,
        entry: Map.Entry<*, *>
    ) {
        val outputEdge = entry.value as X.n_2
        v4.a(
                "DualSurfaceProcessorNode",
                "     -> outputEdge = $outputEdge"
         )

        val primaryInfo = H.h_2(
            primaryEdge.g.a,
            (entry.key as Y.a_2).a.d,
            if (primaryEdge.c) primaryInput else null,
            (entry.key as Y.a_2).a.f,
            (entry.key as Y.a_2).a.g)

        val secondaryInfo = H.h_2(
            secondaryEdge.g.a,
            (entry.key as Y.a_2).b.d,
            if (secondaryEdge.c) secondaryInput else null,
            (entry.key as Y.a_2).b.f,
            (entry.key as Y.a_2).b.g)
        val outputFormat = (entry.key as Y.a_2).a.c

        u5_2.a()
        outputEdge.b()
        // A second link fails here; j is set right after, so the check must stay before the
        // assignment.
        d0_2.f("Consumer can only be linked once.", !outputEdge.j)

        outputEdge.j = true
        val settableSurface = outputEdge.l
        val transform = X.l_2(outputEdge, settableSurface, outputFormat, primaryInfo, secondaryInfo)
        val surfaceFuture = S.g_2.g(
            settableSurface.c(),
            transform,
            A5_2.d()
        )
        S.g_2.a(
            surfaceFuture,
            O4.e_2(this, outputEdge, 16, false),
            A5_2.d()
        )
    }

    /**
     * Resets the session: a new decoder, an empty buffer and a cancelled notification job; it also
     * works when no job exists, because quinary may be null.
     */
    suspend fun clearBuffer() {
        secondary = TaggedAdapter(25)
        (quaternary as Mutex).withLock {
            (tertiary as ArrayList<Byte>).clear()
        }
        (quinary as Job?)?.cancel()
        quinary = null
    }

    /**
     * Empties the buffer under the lock before waiting, so only bytes that arrive after this call
     * are returned.
     */
    suspend fun clearAndWait(): ByteArray {
        (quaternary as Mutex).withLock {
            (tertiary as ArrayList<Byte>).clear()
        }
        return waitForData()
    }

    /**
     * Starts collecting notifications into the buffer as a child of the caller's coroutine context
     * and keeps the job in quinary. onStart completes ready once collection begins; the call waits
     * up to 5 seconds for that and throws a timeout otherwise, then pauses 500 ms before any
     * command is written.
     */
    suspend fun notifyReady() {
        val ready = CompletableDeferred<Unit>()

        val notifications = (primary as CharacteristicController).observeCharacteristic(WorkerCharacteristic.NOTIFY.toCharacteristic())

        quinary = notifications
            .onStart { ready.complete(Unit) }
            .onEach { data ->
                (quaternary as Mutex).withLock {
                    (tertiary as ArrayList<Byte>).addAll((data as ByteArray).toList())
                }
            }
            .launchIn(CoroutineScope(coroutineContext))

        withTimeout(5000L) { ready.await() }
        delay(500L)
        debugLog("OLD_WORKER: Notification ready")
    }

    /**
     * Picks the token path. With the installation id flag on and the metadata value at or above
     * 261200000, two steps are chained on a new single-thread executor; otherwise the rpc is
     * called with an empty bundle and the flag.
     */
    fun requestToken(): N2.u_2 {
        val enabled = isInstallationIdEnabled()

        if (enabled && (quinary as Z3.u_2).c() >= 261200000) {
            val service: ExecutorService = Executors.newSingleThreadExecutor(w2.a_2("Firebase-Messaging-Network-Io"))

            return (tertiary as U3.e_2).d()
                .d(service, Z3.s_2(this, service, 1))
                .d(service, Z3.s_2(this, service, 0))
        }

        val rpc = quaternary as C.a_2
        return rpc.r(Z3.u_2.b(rpc.a as q3.f), Bundle(), enabled).l(f1.c_2(), H0.b_2(rpc))
    }

    /**
     * Writes the delete command. An exception from the write or the delay is only logged, so the
     * method returns normally either way.
     */
    suspend fun deleteCommand() {
        val command = DeleteCommand.command
        debugLog("OLD_WORKER: Sending delete command: " + (command.a as ByteArray).toHexString())

        try {
            (primary as CharacteristicController).writeCharacteristic(WorkerCharacteristic.WRITE.toCharacteristic(), command.a as ByteArray)
            debugLog("OLD_WORKER: Delete command sent")
            delay(500L)
        } catch (e: Exception) {
            debugLog("OLD_WORKER: Delete command sent (device may disconnect)")
        }
    }

    /**
     * Full device read: resets state, subscribes to notifications, syncs the time, waits 500 ms,
     * then downloads records. The finally block cancels the notification job and clears quinary
     * whether reading succeeds or throws.
     */
    suspend fun runWorkerLoop(): List<Any?> {
        clearBuffer()
        val analyzes = ArrayList<Any?>()
        notifyReady()
        try {
            sendTimeSync()

            debugLog("OLD_WORKER: Time synced")
            delay(500L)
            debugLog("OLD_WORKER: Time synced delay passed")

            readResponse(analyzes)

            debugLog("OLD_WORKER: Analyzes downloaded: " + analyzes.size)

            return analyzes
        } finally {
            (quinary as Job?)?.cancel()
            quinary = null
        }
    }

    /**
     * Clears the buffer before writing so the reply is not mixed with earlier bytes, waits 100 ms,
     * then returns whatever waitForData collects, which may be an empty array.
     */
    suspend fun executeCommand(command: ByteArray): ByteArray {
        debugLog("OLD_WORKER: Execute command: " + command.toHexString())

        (quaternary as Mutex).withLock {
            (tertiary as ArrayList<Byte>).clear()
        }
        (primary as CharacteristicController).writeCharacteristic(WorkerCharacteristic.WRITE.toCharacteristic(), command)

        delay(100L)

        return waitForData()
    }

    /**
     * Reached from the failure path of drainChannel. close succeeds only the first time, so
     * leftovers are flushed at most once: queued elements are appended to pending, handed as a new
     * list to primary, and then pending is emptied.
     */
    fun reportError(e: Throwable) {
        val pending = quinary as ArrayDeque<Any?>
        val channel = quaternary as Channel<Any?>
        if (channel.close(e)) {
            var result = channel.tryReceive()
            while (result.isSuccess) {
                pending.addLast(result.getOrThrow())
                result = channel.tryReceive()
            }
            if (pending.isNotEmpty()) {
                (primary as Q5.l_2).h(pending.toList())
                pending.clear()
            }
        }
    }

    /**
     * Offers the element without suspending; since capacity is unlimited, false means the channel
     * is closed.
     */
    fun hasResult(element: E.p_2): Boolean {
        return (quaternary as Channel<Any?>).trySend(element).isSuccess
    }

    /**
     * Polls every 100 ms for up to 50 rounds until the buffer holds any byte. If it is still
     * empty, an empty array is returned; otherwise collectData waits for the rest. Example: bytes
     * that first arrive after 1.2 s are seen after 12 delays.
     */
    suspend fun waitForData(): ByteArray {
        var timeoutCounter = 0
        val timeoutMaxRetries = 50  // 5 seconds total

        while (true) {
            val bufferEmpty = (quaternary as Mutex).withLock {
                (tertiary as ArrayList<Byte>).isEmpty()
            }
            if (!bufferEmpty || timeoutCounter >= timeoutMaxRetries) {
                break
            }
            delay(100L)
            timeoutCounter++
        }

        // Checked again under the lock, because the loop may have ended on the retry limit rather
        // than on data.
        val isEmpty = (quaternary as Mutex).withLock {
            (tertiary as ArrayList<Byte>).isEmpty()
        }

        if (isEmpty) {
            debugLog("OLD_WORKER: No data received")
            return ByteArray(0)
        }
        return collectData()
    }

    /**
     * Reads a boolean meta-data flag from the app's own package. It returns false when the package
     * manager, the meta-data or the key is absent, or when the package is not found.
     */
    fun isInstallationIdEnabled(): Boolean {
        val app = secondary as q3.f
        app.a()
        val context = app.a
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                if (metaData != null && metaData.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled")
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Example: if the sizes seen are 20, 40 and then 40 on every later check, the count resets at
     * 40 and the method returns ten checks later, so at least one second passes after the last
     * growth.
     */
    suspend fun collectData(): ByteArray {
        var idleMaxRetries = 0
        var lastLength = 0

        // Wait until the buffer size stays unchanged for 10 checks in a row
        while (idleMaxRetries < 10) {
            delay(100L)
            val currentLength = (quaternary as Mutex).withLock {
                (tertiary as ArrayList<Byte>).size
            }
            if (currentLength == lastLength) {
                idleMaxRetries++
            } else {
                idleMaxRetries = 0
                lastLength = currentLength
            }
        }

        // Copied under the lock, so the returned array is a snapshot that later notifications
        // cannot change.
        return (quaternary as Mutex).withLock {
            debugLog("OLD_WORKER: Data complete, ${(tertiary as ArrayList<Byte>).size} bytes")
            (tertiary as ArrayList<Byte>).toByteArray()
        }
    }

    /**
     * Failure callback of the kind 16 migration; like the catch path in a(), it still completes
     * result with null.
     */
    override fun n(e: Exception) {
        // Em caso de falha, continuar usando EncryptedSharedPreferences
        Log.e(
            "FlutterSecureStorage",
            "Cipher initialization failed during migration. Using EncryptedSharedPreferences.",
            e
        )

        (quinary as s4.i).c = primary as t4.e_2
        (quaternary as p5.i).a(null)
    }

    /**
     * Checks the minimum severity first, so disabled debug messages skip processLog; callers still
     * build the message string.
     */
    private fun debugLog(message: String) {
        val logger = Logger
        if (logger.config.minSeverity <= Severity.Debug) {
            logger.processLog(Severity.Debug, logger.tag, null, message)
        }
    }
}
