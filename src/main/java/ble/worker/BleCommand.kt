package ble.worker

/**
 * Transfer states the worker sends after 0x92 (`[0x92, code]`): START asks for the stored records,
 * CONTINUE for the next group of ten, CONFIRM acknowledges the last package.
 */
enum class BleCommand(private val code: Byte) {
    START(0x01),
    CONTINUE(0x02),
    CONFIRM(0x03);

    fun code(): Byte = code

    companion object {
        /** The command that carries a state (followed by [code]). */
        const val STATE: Byte = 0x92.toByte()

        /** Time sync: followed by year-2000, month, day, hour, minute, second, 0, 0. */
        const val TIME_SYNC: Byte = 0x83.toByte()

        /** Delete every stored record. */
        const val DELETE_ALL: Byte = 0x93.toByte()

        /** Reply to the time sync: `F3 00` when it was set. */
        const val TIME_REPLY: Byte = 0xF3.toByte()

        /** One stored record, 16 bytes. */
        const val RECORD: Byte = 0xE2.toByte()

        @JvmStatic
        fun of(code: Byte): BleCommand? = entries.firstOrNull { it.code == code }
    }
}
