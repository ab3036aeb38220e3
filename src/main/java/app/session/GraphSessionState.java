package app.session;

import app.graph.GraphProcessor;

import R5.j_2;

import java.util.LinkedHashMap;

public final class GraphSessionState {
    public final Object lock;

    public GraphSessionState(SessionLock sessionLock, GraphProcessor graphProcessor, b6.B_2 graphScope) {
        j_2.e(sessionLock, "sessionLock");
        j_2.e(graphProcessor, "graphProcessor");
        j_2.e(graphScope, "graphScope");
        // A fresh monitor per instance, so code locking on one state never blocks another.
        this.lock = new Object();
        new LinkedHashMap();
    }
}
