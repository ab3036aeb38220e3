package app.media

import app.channel.Completer
import app.content.ResolverRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StreamReadCoroutine(
    request: ResolverRequest,
    resultSink: Completer
) {

    try {
        val contentResolver = request.context.contentResolver
        contentResolver?.openInputStream(request.uri)?.buffered()?.use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var bytesRead: Int

            while (input.read(buffer).also { bytesRead = it } != -1) {
                // Stop reading once the request's job has been cancelled
                val handle = request.handle
                // Cancellation is checked only between reads, so a blocked read completes first.
                if (handle?.isCancelled == true) break

                // Send only the bytes actually read
                val chunk = if (bytesRead == buffer.size) buffer else buffer.copyOf(bytesRead)
                
                // Deliver the chunk on the main thread
                withContext(Dispatchers.Main) {

                    resultSink.success(chunk)
                }
            }
        } ?: run {

            // A null resolver or stream reports one error on the main thread and returns without
            // the end-of-stream null.
            withContext(Dispatchers.Main) {
                resultSink.error(
                    "STREAM_ERROR", 
                    "Cannot open input stream", 
                    null
                )
            }

            return
        }

        withContext(Dispatchers.Main) {

            // A null success marks the end, sent also after a cancelled break.
            resultSink.success(null)
        }
    } catch (e: Exception) {

        withContext(Dispatchers.Main) {

            resultSink.error(
                "STREAM_ERROR", 
                e.message, 
                null
            )
        }
    }
}
