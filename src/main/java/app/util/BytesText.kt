package app.util

/** The bytes as lower-case hex for the logs: `[0x00, 0xAA]` gives "00aa". */
fun bytesToString(bytes: ByteArray): String = bytes.toHexString()
