package bridge

import android.util.Log
import app.camera.capture.CaptureCallback
import channel.Reply
import pigeon.FlutterError

/**
 * The reply of one devices host API call, as a `(Result) -> Unit`: a success goes to Dart as
 * `[value]`, a failure as `[code, message, details]` (a [FlutterError] keeps its own fields, any
 * other throwable is reported by class name, text and stack trace). [kind] tells which call it
 * answers. Besides a kotlin.Result it takes the boxed results of the Java handlers (unsigned.Result,
 * C5.l_2).
 */
class ReplyCallback(@JvmField val reply: Reply, @JvmField val kind: Int) : CaptureCallback {
    override fun invoke(result: Any?): Any? {
        val outcome = toResult(result)
        val failure = outcome.exceptionOrNull()
        reply.reply(if (failure == null) listOf(outcome.getOrNull()) else wrapError(failure))
        return Unit
    }

    /** Same as [invoke], under the name the Java handlers call it by. */
    fun accept(result: Any?) = invoke(result)

    @Suppress("UNCHECKED_CAST")
    private fun toResult(result: Any?): Result<Any?> = when (result) {
        is Result<*> -> result as Result<Any?>
        is unsigned.Result -> (result.value as? unsigned.Failure)?.let { Result.failure(it.exception) } ?: Result.success(result.value)
        is C5.l_2 -> C5.l_2.a(result.X)?.let { Result.failure(it) } ?: Result.success(result.X)
        else -> Result.success(result)
    }

    private fun wrapError(error: Throwable): List<Any?> = if (error is FlutterError) {
        listOf(error.code, error.message, error.details)
    } else {
        listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
    }
}
