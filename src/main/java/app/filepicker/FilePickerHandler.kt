/*
 * Handles one Flutter channel message by opening the system document picker. The mode is fixed by
 * kind: 0 picks one document, 1 picks several, and any other value picks a directory tree. The
 * message is a list whose first item is an optional starting location. Kinds 0 and 1 also read a
 * type filter from it. Each branch launches the picker through the delegate with its own request
 * code and a PickerResultCallback that holds the reply wrapper, so the answer is sent once the
 * activity returns.
 */
package app.filepicker

import android.content.Intent
import android.net.Uri
import app.delegate.TaggedDelegate
import files.TypeFilter as FileTypes
import app.camera.capture.ResultWrapper
import app.messaging.ErrorReplies
import io.flutter.plugin.common.BasicMessageChannel

internal class FilePickerHandler(
    private val delegate: TaggedDelegate,
    private val kind: Int
): BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            0 -> {
                // These casts run outside the try, so a malformed message throws out of onMessage
                // instead of producing an error reply.
                val arguments = message as List<*>
                val initialDirectory = arguments[0] as String?
                val fileType = arguments[1] as FileTypes
                val result = ResultWrapper(reply, 21)
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.addCategory("android.intent.category.OPENABLE")
                TaggedDelegate.applyMimeTypeFilter(intent, fileType)
                if (initialDirectory != null) {
                    // The parsed URI only suggests where the picker opens.
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialDirectory))
                }
                try {
                    // Request code 221 pairs with callback mode 0, 222 with mode 1 and 223 with
                    // mode 2; keep them in step when editing.
                    delegate.startActivityForResult(intent, 221, PickerResultCallback(delegate, result, 0))
                } catch (e: Exception) {
                    // If launching throws, the reply is answered at once with the error.
                    ErrorReplies.replyWithError(result, e)
                }
            }
            1 -> {
                val arguments = message as List<*>
                val initialDirectory = arguments[0] as String?
                val fileType = arguments[1] as FileTypes
                val result = ResultWrapper(reply, 22)
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.addCategory("android.intent.category.OPENABLE")
                // The only difference from kind 0, apart from the codes, is that the user may
                // select several documents.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                TaggedDelegate.applyMimeTypeFilter(intent, fileType)
                if (initialDirectory != null) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialDirectory))
                }
                try {
                    delegate.startActivityForResult(intent, 222, PickerResultCallback(delegate, result, 1))
                } catch (e: Exception) {
                    ErrorReplies.replyWithError(result, e)
                }
            }
            else -> {
                // Only the starting location is read here; no category or MIME filter is added
                // because the tree picker returns a directory.
                val arguments = message as List<*>
                val initialDirectory = arguments[0] as String?
                val result = ResultWrapper(reply, 20)
                val intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                if (initialDirectory != null) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialDirectory))
                }
                try {
                    delegate.startActivityForResult(intent, 223, PickerResultCallback(delegate, result, 2))
                } catch (e: Exception) {
                    ErrorReplies.replyWithError(result, e)
                }
            }
        }
    }
}
