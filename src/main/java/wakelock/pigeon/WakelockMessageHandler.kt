/*
 * Answers wakelock channel messages either by setting the stored enabled flag and the activity
 * window's keep-screen-on flag, or by reporting that flag in a WakelockStatus. The selector fixed
 * at construction picks the branch for every message. Both branches cast api to WakelockApi and
 * read its non-null state. Success replies with a one-element list, and any exception inside
 * runCatching replies with the class name, text, and cause plus stack trace.
 */
package wakelock.pigeon

import android.util.Log
import android.view.WindowManager
import io.flutter.plugin.common.BasicMessageChannel

/**
 * Handles the wakelock channel messages.
 *
 * @property [api] the object to access the wakelock state.
 * @property [selector] 0 toggles the wakelock, any other value reports its current state.
 */
@Suppress("UNCHECKED_CAST")
class WakelockMessageHandler(
    val api: ErrorHandler,
    val selector: Int
) : BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(
        message: Any?,
        reply: BasicMessageChannel.Reply<Any?>
    ) {
        when (selector) {
            0 -> {
                // These casts run outside runCatching, so a malformed message throws out of
                // onMessage instead of getting an error reply.
                val args = message as List<Any?>
                val value = args[0] as ToggleMessage
                reply.reply(
                    runCatching<List<Any?>> {
                        val obj = api as WakelockApi
                        obj.state!!.run {
                            enabled = value.enabled!!
                            // With no activity or window, only the stored flag changes.
                            activity?.window?.apply {
                                when (enabled) {
                                    true -> addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    else -> clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                }
                            }
                        }
                        listOf(null)
                    }.getOrElse {
                        listOf(
                            it.javaClass.simpleName,
                            it.toString(),
                            "Cause: " + it.cause + ", Stacktrace: " + Log.getStackTraceString(it)
                        )
                    }
                )
            }
            else -> reply.reply(
                runCatching<List<Any?>> {
                    val obj = api as WakelockApi
                    obj.state!!.run { WakelockStatus(enabled) }.let { listOf(it) }
                }.getOrElse {
                    listOf(
                        it.javaClass.simpleName,
                        it.toString(),
                        "Cause: " + it.cause + ", Stacktrace: " + Log.getStackTraceString(it)
                    )
                }
            )
        }
    }
}
