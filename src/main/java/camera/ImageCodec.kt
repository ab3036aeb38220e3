/*
 * Switches on kind to serve several message handlers and one value transform. apply turns a
 * payload into UTF-8 bytes for kind 23. h decodes its argument list, does the work for its kind
 * and answers through reply.t, either with a one-element result list or with the list E2.H_2.a
 * builds from a caught error. Kind 5 is the heaviest path: it converts raw RGBA pixels into a
 * JPEG.
 */
package camera

import android.graphics.Bitmap

class ImageCodec(val kind: Int) : e5.c_2, V1.e_2, functional.Function {
    /**
     * The extra argument is dropped, so only kind selects the behavior.
     */
    constructor(kind: Int, argument: Any?) : this(kind)
    /**
     * config and context are ignored and kind is fixed at 18, which no branch names, so apply
     * returns null and h replies with listOf(true).
     */
    constructor(config: A.F_2, context: E5.g_2) : this(18)

    override fun apply(value: Any?): Any? {
        return when (kind) {
            23 -> {
                val payload = value as C3.V0_2
                // The String from D3.a_2.a.g is encoded with an explicit UTF-8 charset, so the
                // bytes do not depend on the platform default.
                val json: String = D3.a_2.a.g(payload)
                val charSet: java.nio.charset.Charset = java.nio.charset.Charset.forName("UTF-8")
                json.toByteArray(charSet)
            }
            else -> {
                val pigeonVar_list = value as List<Any?>?
                val defaultValue: H.d0_2 = H.g0_2.C
                null
            }
        }
    }
    override fun h(value: Any?, reply: e5.a_2) {
        when (kind) {
            5 -> {
                val pigeonVar_list = value as List<Any?>
                val rgbaBytesArg = pigeonVar_list[0] as B1.j_2
                // The quality may arrive as Int or Long, so both become Long; it is narrowed back
                // to Int for compress.
                val qualityArg = pigeonVar_list[1].let { if (it is Int) it.toLong() else it as Long }
                val imageReply = B1.f(reply, 2).Y
                // A failure is replied with the list from E2.H_2.a, and a success as a
                // single-element list that may hold null.
                val callback: (Result<B1.j_2?>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        imageReply.t(E2.H_2.a(error))
                    } else {
                        imageReply.t(listOf(result.getOrNull()))
                    }
                }
                try {
                    // Width and height come from c and d. A zero or negative size makes
                    // createBitmap throw, and the catch below turns that into a failure reply.
                    val width = rgbaBytesArg.c.toInt()
                    val height = rgbaBytesArg.d.toInt()
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val buffer = java.nio.ByteBuffer.wrap(rgbaBytesArg.b)
                    val pixels = IntArray(width * height)
                    for (i in pixels.indices) {
                        // Each pixel takes four bytes in R, G, B, A order. Masking with 0xFF
                        // undoes sign extension, so byte -1 becomes 255.
                        val r = (buffer.get().toInt() and 0xFF)
                        val g = (buffer.get().toInt() and 0xFF)
                        val b = (buffer.get().toInt() and 0xFF)
                        val a = (buffer.get().toInt() and 0xFF)
                        // Repacks the bytes into Android's ARGB int: 0x10, 0x20, 0x30, 0xFF give
                        // 0xFF102030. A buffer shorter than 4 × width × height bytes throws
                        // BufferUnderflowException and ends in a failure reply.
                        pixels[i] = ((a shl 24) or (r shl 16) or (g shl 8) or (b shl 0))
                    }
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                    val stream = java.io.ByteArrayOutputStream()
                    bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, qualityArg.toInt(), stream)
                    bitmap.recycle()
                    // The result keeps the input's c, d, f and g values, carries the JPEG bytes
                    // and passes null in the fifth slot.
                    callback(Result.success(B1.j_2(app.camera.capture.ImageFormat.JPEG, stream.toByteArray(), rgbaBytesArg.c, rgbaBytesArg.d, null, rgbaBytesArg.f, rgbaBytesArg.g)))
                } catch (e: Exception) {
                    callback(Result.failure(e))
                }
                return
            }
            6 -> {
                val pigeonVar_list = value as List<Any?>
                val keysArg = pigeonVar_list[0] as List<String>
                try {
                    throw Exception("Not implemented on Android")
                } catch (e: Throwable) {
                    reply.t(E2.H_2.a(e))
                }
                return
            }
            7 -> {
                val wrapped: List<Any?> = try {
                    listOf(null)
                } catch (e: Throwable) {
                    E2.H_2.a(e)
                }
                reply.t(wrapped)
                return
            }
            8 -> {
                try {
                    throw NotImplementedError()
                } catch (e: Throwable) {
                    reply.t(E2.H_2.a(e))
                }
                return
            }
            9 -> {
                try {
                    throw NotImplementedError()
                } catch (e: Throwable) {
                    reply.t(E2.H_2.a(e))
                }
                return
            }
            else -> {
                val wrapped: List<Any?> = try {
                    // Every kind not listed above, including 18, replies with listOf(true).
                    listOf(true)
                } catch (e: Throwable) {
                    E2.H_2.a(e)
                }
                reply.t(wrapped)
                return
            }
        }
    }
    companion object {
        /**
         * Static helpers give an unchecked cast to CameraExtensionCharacteristics, which throws
         * ClassCastException on another type, the shared WindowInsets.CONSUMED value and the torch
         * strength max-level key.
         */
        @JvmStatic
        fun  toExtensionCharacteristics(ec: Any?): android.hardware.camera2.CameraExtensionCharacteristics = ec as android.hardware.camera2.CameraExtensionCharacteristics
        @JvmStatic
        fun  consumedWindowInsets(): android.view.WindowInsets = android.view.WindowInsets.CONSUMED
        @JvmStatic
        fun  flashTorchMaxLevelKey(): android.hardware.camera2.CameraCharacteristics.Key<Int> = android.hardware.camera2.CameraCharacteristics.FLASH_TORCH_STRENGTH_MAX_LEVEL
    }
}
