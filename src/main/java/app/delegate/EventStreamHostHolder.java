// An event-stream host: Host.receiver is the Dart event sink while a stream listens, null otherwise.
package app.delegate;

import events.EventReceiver;

public final class EventStreamHostHolder {
    private EventStreamHostHolder() {
    }

    public static class Host {
        public volatile EventReceiver receiver;
    }
}
