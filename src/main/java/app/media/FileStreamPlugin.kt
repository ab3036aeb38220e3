package app.media

import android.net.Uri
import app.channel.Completer
import app.content.ResolverRequest
import io.flutter.plugin.common.EventChannel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import plugins.FlutterPlugin
import plugins.FlutterPluginBinding

/**
 * Streams a file to Dart on the "app.media/file_stream" event channel: listen with the file's path or content Uri;
 * StreamReadCoroutine sends its bytes in chunks, then ends the stream (its null success); cancel stops the read.
 */
class FileStreamPlugin : FlutterPlugin, EventChannel.StreamHandler {
    private var channel: EventChannel? = null
    private var binding: FlutterPluginBinding? = null
    private var job: Job? = null

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        this.binding = binding
        channel = EventChannel(binding.binaryMessenger, "app.media/file_stream").also { it.setStreamHandler(this) }
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channel?.setStreamHandler(null)
        onCancel(null)
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        val name = arguments as String
        val uri = if (name.contains("://")) Uri.parse(name) else Uri.fromFile(File(name))
        val context = binding!!.applicationContext
        // A null chunk is the reader's end of the stream.
        val sink = object : Completer {
            override fun complete(value: Any?) = success(value)
            override fun success(value: Any?) = if (value == null) events.endOfStream() else events.success(value)
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = events.error(errorCode, errorMessage, errorDetails)
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            StreamReadCoroutine(ResolverRequest(context, uri, coroutineContext[Job]), sink)
        }
    }

    override fun onCancel(arguments: Any?) {
        job?.cancel()
        job = null
    }
}
