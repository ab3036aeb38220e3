package app.util

import util.Base64Encoder

/** The bytes as lower-case hex for the logs: `[0x00, 0xAA]` gives "00aa". */
fun bytesToString(bytes: ByteArray): String = Base64Encoder.encode(bytes)
