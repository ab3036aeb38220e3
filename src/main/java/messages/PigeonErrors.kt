// The camera plugin's Pigeon error reply: an exception as the [code, message, details] list Dart decodes.
package messages

fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is pigeon.FlutterError) {
        listOf(exception.code, exception.message, exception.details)
    } else {
        listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + android.util.Log.getStackTraceString(exception)
        )
    }
}
