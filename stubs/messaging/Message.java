// Stand-in for the CoroutineDispatcher (HandlerContext) a delayed resume runs on.
package messaging;

import kotlinx.coroutines.CoroutineDispatcher;

public class Message {
    public final CoroutineDispatcher dispatcher;

    public Message(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
