/*
 * Adapts one named channel's replies and task results. reply turns a channel reply into a success
 * or a ChannelError for the stored callback. The two then overloads continue async work, and kind
 * chooses the branch: kind 3 checks that a returned id ends with channelName, and kind 1 schedules
 * an "S" topic change where every other kind schedules a "U" change.
 */
package unnamed

import common.TaskFailures
import results.AsyncResults
import tasks.AsyncResult
import tasks.AsyncResultImpl
import tasks.ResultContinuation
import tasks.SuccessContinuation
import topics.TopicChange
import topics.TopicScheduler
import android.text.TextUtils
import android.util.Pair
import channel.ReplyListener
import com.google.firebase.messaging.FirebaseMessaging
import failures.CodedException
import java.util.concurrent.ExecutionException
import providers.ValueProvider
import pigeon.FlutterError as ChannelError

/**
 * Shared callback implementation; [kind] selects which behaviour runs.
 */
class ChannelHandler(
	val channelName: String,
	val kind: Int
) : ReplyListener, SuccessContinuation, ResultContinuation, ValueProvider {

	// The first argument is the callback that gets the reply's result (see reply).
	@Suppress("UNCHECKED_CAST")
	constructor(callback: Any?, channelName: String, kind: Int) : this(channelName, kind) {
		// Only the function type is checked at runtime, because its parameter type is erased, so a
		// mismatched callback fails only when reply invokes it.
		this.callback = callback as ((Result<Unit>) -> Unit)?
	}

	/**
	 * Stays null with the primary constructor, and reply then reports nothing.
	 */
	private var callback: ((Result<Unit>) -> Unit)? = null

	override fun provide(): Any {
		// Every call throws, so no value is ever provided.
		throw CodedException(channelName, 12)
	}

	override fun reply(response: Any?) {
		// Two or more items mean an error triple of code, message and details, so ["E1", "bad",
		// null] gives ChannelError("E1", "bad", null); a shorter list, including an empty one,
		// means success.
		if (response is List<*>) {
            val list = response
            if (list.size > 1) {
                val errorCode = list[0] as String
                val errorMessage = list[1] as String
                val errorDetails = list[2] as String?
                // The failure is passed on to the callback.
                callback?.invoke(Result.failure<Unit>(ChannelError(errorCode, errorMessage, errorDetails)))
            } else {
                callback?.invoke(Result.success(Unit))
            }
            return
        }
        // Any reply that is not a list, null included, means the channel could not be reached.
        callback?.invoke(Result.failure<Unit>(
            ChannelError(
                "channel-error",
                "Unable to establish connection on channel: '$channelName'.",
                ""
            )
        ))
    }

    override fun then(task: AsyncResult): Any? {
        when (kind) {
            3 -> {
                // Example: result "ab-x" with channelName "-x" returns "-x", while "ab", "" or
                // null throws; a failed task rethrows its exception wrapped in ExecutionException.
                if (task.succeeded()) {
                    val registrationFid = task.result() as String?
                    if (!TextUtils.isEmpty(registrationFid) && registrationFid!!.endsWith(channelName)) {
                        return channelName
                    }
                    throw ExecutionException(IllegalArgumentException("Unexpected Error: FID NOT matching!"))
                }
                throw ExecutionException(task.exception())
            }
        }
        // Other kinds return a completed result holding Pair(task result, channelName), or a
        // failed one holding the task's exception.
        val result: AsyncResultImpl = if (!task.succeeded()) AsyncResults.failed(
            TaskFailures.exceptionOf(
                task
            )
        ) else AsyncResults.completed(
            Pair(task.result() as String?, channelName)
        )
        return result
    }

    override fun then(input: Any?): AsyncResult {
        when (kind) {
            1 -> {
                val messagingState = FirebaseMessaging.n
                val iid = input as TopicScheduler
                val scheduled = iid.schedule(TopicChange("S", channelName))
                iid.flush()
                return scheduled
            }
        }
        val messagingState = FirebaseMessaging.n
        val iid = input as TopicScheduler
        val scheduled = iid.schedule(TopicChange("U", channelName))
        iid.flush()
        return scheduled
    }
}
