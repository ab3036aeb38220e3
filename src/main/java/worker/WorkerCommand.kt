package worker

/**
 * One command of the `49535343` analyzer protocol, framed as ServiceHolder.sendTimeSync frames the
 * time sync: `93 8E`, the length (type and payload plus 4) twice around a zero, the type, the
 * payload, and the low byte of the sum of the bytes from the first length on.
 */
class WorkerCommand(@JvmField val a: ByteArray) {
    companion object {
        @JvmStatic
        fun frame(type: Int, payload: ByteArray = ByteArray(0)): ByteArray {
            val length = payload.size + 4
            val bytes = ByteArray(payload.size + 7)
            bytes[0] = 0x93.toByte()
            bytes[1] = 0x8E.toByte()
            bytes[2] = length.toByte()
            bytes[3] = 0x00
            bytes[4] = length.toByte()
            bytes[5] = type.toByte()
            payload.copyInto(bytes, 6)
            var checksum = 0
            for (index in 2 until bytes.size - 1) {
                checksum += bytes[index]
            }
            bytes[bytes.size - 1] = checksum.toByte()
            return bytes
        }
    }
}

/** Asks for every stored record: the analyzer answers with type-5 record packets, or type 8 when it holds none. */
object ReadAnalyzesCommand {
    /** Record packets carry type 5, and so does the request for them. */
    const val TYPE: Int = 0x05

    @JvmField
    val command: WorkerCommand = WorkerCommand(WorkerCommand.frame(TYPE))
}

/** Deletes every stored record; the analyzer acknowledges with a type-6 packet. */
object DeleteCommand {
    const val TYPE: Int = 0x06

    @JvmField
    val command: WorkerCommand = WorkerCommand(WorkerCommand.frame(TYPE))
}
