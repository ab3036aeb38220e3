/*
 * Gives each graph session tracker its own monitor. The constructor rejects a null session lock,
 * graph processor or scope. Synchronizing on lock serializes only callers that share this
 * instance.
 */
package app.session;

import app.graph.GraphProcessor;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class GraphSessionTracker {
    public final Object lock;

    public GraphSessionTracker(SessionLock sessionLock, GraphProcessor graphProcessor, b6.B_2 graphScope) {
        Intrinsics.checkNotNullParameter(sessionLock, "sessionLock");
        Intrinsics.checkNotNullParameter(graphProcessor, "graphProcessor");
        Intrinsics.checkNotNullParameter(graphScope, "graphScope");
        this.lock = new Object();
        new LinkedHashSet();
    }
}
