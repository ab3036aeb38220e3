// Stand-in for Firebase Sessions' publish-session coroutine (a launch block): the publisher records the new session.
package camera

import app.sessions.SessionDetails
import app.sessions.SessionPublisher
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SessionUpdateTask(publisher: SessionPublisher, details: SessionDetails, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    publisher.published.add(details)
}
