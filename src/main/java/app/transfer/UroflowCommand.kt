package app.transfer

/**
 * The uroflowmeter's commands, written to [UroflowCharacteristic.WRITE]. LOAD asks for every stored
 * record; the meter answers with the records framed `00 AA 00 A1 … 00 AA 55 AA`, or with
 * `93 ff ff ff ff 53` when it holds none.
 */
enum class UroflowCommand(private val bytes: ByteArray) {
    START_MEASURE(byteArrayOf(0x93.toByte(), 0x01, 0x00, 0x00, 0x00, 0x94.toByte())),
    STOP_MEASURE(byteArrayOf(0x93.toByte(), 0x02, 0x00, 0x00, 0x00, 0x95.toByte())),
    LOAD(byteArrayOf(0x93.toByte(), 0x03, 0x00, 0x00, 0x00, 0x96.toByte())),
    DELETE_ALL(byteArrayOf(0x93.toByte(), 0x04, 0x00, 0x00, 0x00, 0x97.toByte()));

    /** A fresh copy of the command's bytes. */
    fun bytes(): ByteArray = bytes.copyOf()

    companion object {
        /** The whole reply of a meter that holds no record. */
        const val NO_DATA_HEX: String = "93ffffffff53"

        @JvmStatic
        fun of(bytes: ByteArray): UroflowCommand? = entries.firstOrNull { it.bytes.contentEquals(bytes) }
    }
}
