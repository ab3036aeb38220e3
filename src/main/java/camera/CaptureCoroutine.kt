package camera

import common.StatelessLambda
import devices.BaseDevice
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one devices plugin action on an analyzer ([kind] 2): [action] (a [StatelessLambda], or a plain
 * one-argument function) on [device]; its result goes to [onResult], a
 * failure to [onError]. Cancellation is not a failure: it ends the run without a reply.
 */
class CaptureCoroutine(
    @JvmField val action: Any?,
    @JvmField val device: BaseDevice,
    @JvmField val onError: Any?,
    @JvmField val onResult: Any?,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            when (action) {
                is StatelessLambda -> action.run(device)
                else -> (action as (Any?) -> Any?).invoke(device)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            (onError as (Any?) -> Any?).invoke(e)
            return
        }
        (onResult as (Any?) -> Any?).invoke(result)
    }
}
