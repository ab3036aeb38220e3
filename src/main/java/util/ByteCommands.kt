@file:JvmName("ByteCommands")

package util

/**
 * Byte helpers of the devices plugin's analyzer protocols.
 *
 * A command for the `ff12` analyzer is the command bytes followed by one check byte, the sum of
 * those bytes modulo 256. For example `[0x92, 0x01]` goes out as `92 01 93`.
 */
fun ByteArray.toCommand(): ByteArray {
    var sum = 0
    for (b in this) sum += b.toInt() and 0xFF
    return this + (sum and 0xFF).toByte()
}

/** The high nibble, 0..15: 0x4A gives 4. */
fun Byte.high(): Byte = ((toInt() shr 4) and 0x0F).toByte()

/** The low nibble, 0..15: 0x4A gives 10. */
fun Byte.low(): Byte = (toInt() and 0x0F).toByte()
