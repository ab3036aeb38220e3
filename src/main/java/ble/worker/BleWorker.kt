/*
 * Downloads stored test records from a device over one write characteristic and one notify
 * characteristic. startSession subscribes to notifications and then writes a time-sync command.
 * Each notification is added to a shared byte buffer, and processBuffer splits that buffer into
 * 2-byte 0xF3 time-sync replies, 16-byte 0xE2 records and stray ASCII text. The time-sync reply
 * triggers START, every tenth record triggers CONTINUE, and a record flagged as last triggers
 * CONFIRM and ends the session. Parsed records collect in results, which startSession returns.
 */
package ble.worker

import co.touchlab.kermit.Logger
import app.ble.deviceinfo.CharacteristicController
import app.events.ConnectionErrors
import app.events.ErrorType
import app.analysis.UrineStripAnalysis
import parser.ParsedFields
import util.high
import util.low
import util.toCommand
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalStdlibApi::class, ExperimentalTime::class)
class BleWorker(private val connection: CharacteristicController) {
    /**
     * Records parsed during the current session; startSession clears this list and returns it once
     * the last record arrives.
     */
    private val results = mutableListOf<UrineStripAnalysis>()
    /**
     * Guards pendingBytes, which the notification collector fills while processBuffer drains it.
     */
    private val mutex = Mutex()
    /**
     * Bytes not yet consumed, including the tail of a packet split across notifications.
     */
    private val pendingBytes = mutableListOf<Byte>()

    /**
     * The notification collector; it is cancelled once the session finishes.
     */
    private var characteristic: Job? = null
    /**
     * Counts 0xE2 records across the whole session rather than per notification, so the
     * every-tenth-record CONTINUE rule works across notification boundaries.
     */
    private var packetIndex = 0

    /**
     * State is reset first so leftovers from a previous session are not mixed in. The whole
     * exchange must finish within 45 seconds; otherwise withTimeout throws and no list is
     * returned.
     */
    suspend fun startSession(): List<UrineStripAnalysis> {
        results.clear()
        mutex.withLock { pendingBytes.clear() }
        packetIndex = 0

        return withTimeout(45.seconds) {
            val finished = CompletableDeferred<Unit>()
            // The collector is launched before any command is written so the device's replies are
            // observed.
            characteristic = launch {
                connection.observeCharacteristic(ParcelCreator.NOTIFY.uuid()).collect { bytes ->
                    mutex.withLock { pendingBytes += (bytes as ByteArray).toList() }
                    // processBuffer returns true only after a record flagged as last; completing
                    // the deferred releases the await below.
                    if (processBuffer()) finished.complete(Unit)
                }
            }
            // Waits DELAY_MS before sending the time sync, the first command, whose 0xF3 reply
            // starts the transfer.
            delay(DELAY_MS)
            syncTime()
            finished.await()
            // The collector is a child of the withTimeout scope, so without this cancel the block
            // would keep waiting for it and end in a timeout.
            characteristic?.cancel()
            results
        }
    }

    private suspend fun syncTime() {
        val instant = Clock.System.now()
        val local = instant.toLocalDateTime(TimeZone.currentSystemDefault())
        // Nine-byte payload: 0x83, the year as an offset from 2000, then month, day, hour, minute,
        // second and two zero bytes, all wrapped by toCommand.
        val cmd = byteArrayOf(
            0x83.toByte(),
            (local.year - 2000).toByte(),
            local.month.number.toByte(),
            local.day.toByte(),
            local.hour.toByte(),
            local.minute.toByte(),
            local.second.toByte(),
            0x00,
            0x00
        ).toCommand()
        writeBytes(cmd)
        Logger.d("BLE_WORKER: Time sync executed")
    }

    private suspend fun processBuffer(): Boolean {
        var offset = 0
        // Takes and clears the buffer in one locked step, so bytes arriving meanwhile go into the
        // emptied list.
        val buffer = mutex.withLock {
            val snapshot = pendingBytes.toByteArray()
            pendingBytes.clear()
            snapshot
        }
        Logger.d("BLE_WORKER: Processing buffer ${buffer.toHexString()}")
        // Set by a record that signals the end; it is returned after the remaining bytes are
        // handled.
        var shouldStop = false

        while (offset < buffer.size) {
            when (buffer[offset]) {
                // 0xF3
                0xF3.toByte() -> {
                    // Incomplete packet: keep the rest for the next notification
                    if (offset + 2 > buffer.size) {
                        mutex.withLock {
                            pendingBytes += buffer.sliceArray(offset..<buffer.size).toList()
                        }
                        return shouldStop
                    }
                    val packet = buffer.sliceArray(offset..<offset + 2)
                    // Byte 1 of the reply is the status, and zero means the clock was set. START
                    // is sent in either case.
                    if (packet[1] == 0x00.toByte()) {
                        Logger.d("BLE_WORKER: Time synced")
                    } else {
                        Logger.d("BLE_WORKER: Time sync failed")
                    }
                    offset += 2

                    sendCommand(BleCommand.START)
                }

                // 0xE2
                0xE2.toByte() -> {
                    // Incomplete packet: keep the rest for the next notification
                    if (offset + 16 > buffer.size) {
                        mutex.withLock {
                            pendingBytes += buffer.sliceArray(offset..<buffer.size).toList()
                        }
                        return shouldStop
                    }
                    // The index is incremented before parsing, so the first record is 1 and the
                    // tenth is 10.
                    packetIndex++
                    val pkg = buffer.sliceArray(offset..<offset + 16)
                    shouldStop = parsePackage(pkg, packetIndex)
                    offset += 16
                }

                else -> {
                    // Neither header matched, so the rest is checked for readable text; 0xE2 and
                    // 0xF3 are above 0x7F and therefore end a text run.
                    val ascii = buffer.sliceArray(offset..<buffer.size)
                    // Index of the first byte that is neither printable ASCII nor CR/LF
                    val nonAsciMessageIndex = ascii.indexOfFirst { ch ->
                        ch !in 0x20..<0x80 && ch != 0x0D.toByte() && ch != 0x0A.toByte()
                    }
                    when {
                        // The whole remainder is text, for example "OK\r\n": it is logged trimmed
                        // and the buffer is consumed.
                        nonAsciMessageIndex == -1 -> {
                            val string = ascii.decodeToString().trim()
                            if (string.isNotEmpty()) {
                                Logger.w("BLE_WORKER: Device sent ASCII message: $string")
                            }
                            offset = buffer.size
                        }

                        // Text followed by binary, for example "OK\r\n" then 0xE2: the index is 4,
                        // the text is logged, and the next loop pass reads the 0xE2 packet.
                        nonAsciMessageIndex > 0 -> {
                            val asciiPortion = ascii.sliceArray(0..<nonAsciMessageIndex)
                            val asciiText = asciiPortion.decodeToString().trim()
                            if (asciiText.isNotEmpty()) {
                                Logger.w("BLE_WORKER: Device sent ASCII message: $asciiText")
                            }
                            offset += nonAsciMessageIndex
                        }

                        else -> {
                            // The first byte is neither a header nor text, so it is dropped one
                            // byte at a time until a header or text appears.
                            Logger.w("BLE_WORKER: Unknown header 0x${buffer[offset].toHexString()} at offset $offset, skipping")
                            offset++
                        }
                    }
                }
            }
        }
        return shouldStop
    }

    suspend fun sendCommand(state: BleCommand) {
        writeBytes(byteArrayOf(0x92.toByte(), state.code()).toCommand())
    }

    suspend fun deleteAll() {
        writeBytes(byteArrayOf(0x93.toByte()).toCommand())
        Logger.d("BLE_WORKER: Delete all executed")
    }

    /**
     * Each write is followed by a 100 ms pause, which spaces out consecutive commands such as a
     * CONTINUE right after START.
     */
    private suspend fun writeBytes(bytes: ByteArray): ByteArray? =
        connection.writeCharacteristic(
            ParcelCreator.WRITE.uuid(), bytes
        ).also { delay(100) }

    /**
     * Record layout: byte 0 is the 0xE2 header, byte 1 a flag byte, bytes 2 to 7 the date and
     * time, and bytes 8 to 14 the readings. Returns true when this is the last record.
     */
    private suspend fun parsePackage(buffer: ByteArray, count: Int): Boolean {
        val header = buffer[1]
        // The first hex digit of the flag byte decides: 0x42 gives "42", so this is the last
        // record, while 0x02 gives "02" and it is not.
        val isLastPackage = header.toHexString()[0] == '4'
        // For counts 10, 20, 30 and so on, the device is asked to continue sending.
        val isEndOfPackage = count % 10 == 0

        val urineTest = try {
            // Masking with 0xFF maps signed bytes to 0..255, so a year above 99 is the only year
            // check needed.
            val year = buffer[2].toInt() and 0xFF
            val month = buffer[3].toInt() and 0xFF
            val day = buffer[4].toInt() and 0xFF
            val hour = buffer[5].toInt() and 0xFF
            val minute = buffer[6].toInt() and 0xFF
            val second = buffer[7].toInt() and 0xFF

            // The day check ignores the month, so a date like February 30 passes here;
            // LocalDateTime then throws, and the catch below reports it.
            if (month !in 1..12 || day !in 1..31 || hour !in 0..23 || minute !in 0..59 || second !in 0..59 || year > 99) {
                val text = "Invalid date: $year-$month-$day $hour:$minute:$second"
                Logger.w("BLE_PARSER: $text, skipping")
                ConnectionErrors.listener?.onEvent(ErrorType.PARSE_ERROR, text, null)
                null
            } else {
                // The device time is read as local time in the phone's current zone.
                val localDateTime = LocalDateTime(2000 + year, Month(month), day, hour, minute, second)
                val zone = TimeZone.currentSystemDefault()
                val instant = localDateTime.toInstant(zone)

                // Byte 8 → UROBILINOGEN
                val uro = buffer[8].high()
                val blood = buffer[8].low()

                // Byte 9 → BILIRUBIN
                val bilirubin = buffer[9].high()
                val keton = buffer[9].low()

                // Byte 10 → GLUCOSE
                val glucose = buffer[10].high()
                val protein = buffer[10].low()

                // Byte 11 → PH
                val ph = buffer[11].high()
                val nitrite = buffer[11].low()

                // Byte 12 → LEUKOCYTES
                val leukocytes = buffer[12].high()
                val sg = buffer[12].low()

                // Byte 13 → VC, low nibble unused
                val vitaminC = buffer[13].high()
                val reserved0 = buffer[13].low()

                // Byte 14 → unused
                val reserved1 = buffer[14].high()
                val reserved2 = buffer[14].low()

                Logger.d(
                    "BLE_PARSER: uro=$uro bld=$blood bil=$bilirubin ket=$keton glu=$glucose pro=$protein " +
                            "ph=$ph nit=$nitrite leu=$leukocytes sg=$sg vc=$vitaminC"
                )

                // The readings keep the values returned by high and low; build turns them into the
                // analysis record.
                val parsedFields = ParsedFields(
                    timestamp = instant.toEpochMilliseconds(),
                    uro = uro,
                    bld = blood,
                    bil = bilirubin,
                    ket = keton,
                    glu = glucose,
                    pro = protein,
                    ph = ph,
                    nit = nitrite,
                    leu = leukocytes,
                    sg = sg,
                    vc = vitaminC
                )
                parsedFields.build()
            }
        } catch (e: Exception) {
            Logger.e("BLE_PARSER: Error parsing package", e)
            ConnectionErrors.listener?.onEvent(
                ErrorType.PARSE_ERROR,
                e.message ?: "Unknown parse error",
                null
            )
            null
        }
        // A record that failed to parse is still counted below, so the last flag and the CONTINUE
        // cadence keep working.
        urineTest?.let { results += it }
        if (isLastPackage) {
            Logger.d("BLE_WORKER: Last package received")
            // CONFIRM is sent before returning true, so the device is acknowledged before
            // startSession stops the collection.
            sendCommand(BleCommand.CONFIRM)
            return true
        } else {
            if (isEndOfPackage) {
                Logger.d("BLE_WORKER: End of group, requesting continue")
                sendCommand(BleCommand.CONTINUE)
            }
        }

        return false
    }

    companion object {
        /**
         * Pause between subscribing to notifications and the first write.
         */
        private val DELAY_MS = 500.milliseconds
    }
}
