package app.dispatch;

import unnamed.DeviceApi;

/**
 * The devices plugin's state, shared by all its channel handlers: {@link #state} is the services
 * pair (app.platform.bridge.PluginDispatcher: scanning first, connections second) and
 * {@link #handler} sends found analyzers to Dart (camera.ContinuationHandler kind 13).
 */
public final class FutureHolder implements DeviceApi {
    public final int kind;
    public final Object state;
    public final Object handler;

    public FutureHolder(int kind, Object state, Object handler) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    /** The services pair under the name the Kotlin handlers use. */
    public final Object getServices() {
        return state;
    }
}
