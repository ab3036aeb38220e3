/*
 * Runs ten small coroutine bodies, chosen by $id, each acting once on a captured target when
 * resumed. k makes a fresh instance holding the same target and $id, and m runs the body; f does
 * both in one step with Unit as the result. Most bodies make one call or clear one reference. The
 * body for id 9 points the state adapter at the graph provider's graph, starts a graph and
 * launches the one-time surface setup on the surface manager's scope. Any id above 8 takes the
 * default branch of every switch and so behaves as 9.
 */
package camera;

import B.a0_2;
import B.a_2;
import B.e1_2;

import E2.R4_2;
import E2.v4;

import android.os.Trace;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Several coroutine bodies sharing one class; {@code $id} selects which body runs.
 */
public final class CameraSetupContinuation extends I5.i implements Q5.p_2 {
    /**
     * Selects the body in f, k and m; ids 0 to 8 have their own cases, and any other value takes
     * the default branch, which k always rebuilds as 9.
     */
    public final int $id;
    /**
     * Object the body acts on; k passes it unchanged to the new instance, so every instance
     * created from this one shares the same target.
     */
    public final Object target;

    /**
     * Takes the completion first. k uses this order for every id except 7 and 9, which go through
     * the other constructor. The fields are set right after the superclass constructor runs.
     */
    public CameraSetupContinuation(G5.d_2 completion, Object captured, int id) {
        // Arity 2 matches f, which takes the value and the completion.
        super(2, completion);
        $id = id;
        target = captured;
    }

    @Override
    public final Object f(Object value, Object completion) {
        // Each case casts value only to check its type; k ignores it and copies target, so the new
        // instance never sees value. Every case except 5 drops m's result and returns Unit.
        switch ($id) {
            case 0:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.Unit unitValue = (kotlin.Unit) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, unitValue);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    e6.j_2 collector = (e6.j_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, collector);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    g4.g_2 item = (g4.g_2) value;
                    // Unlike the other cases, returns what m gives back, which for id 5 is target
                    // itself.
                    return ((CameraSetupContinuation) k((G5.d_2) completion, item)).m(kotlin.Unit.INSTANCE);
                }
            case 6:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    b6.B_2 scope = (b6.B_2) value;
                    CameraSetupContinuation continuation = (CameraSetupContinuation) k((G5.d_2) completion, scope);
                    continuation.m(kotlin.Unit.INSTANCE);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    @Override
    public final G5.d_2 k(G5.d_2 completion, Object value) {
        // Builds a new instance with the same target; value is not read. The default case rebuilds
        // as id 9 even when $id is larger.
        switch ($id) {
            case 0:
                return new CameraSetupContinuation((e1_2) target, completion, 0);
            case 1:
                return new CameraSetupContinuation((kotlin.jvm.internal.Ref.ObjectRef) target, completion, 1);
            case 2:
                return new CameraSetupContinuation((D.p_2) target, completion, 2);
            case 3:
                return new CameraSetupContinuation((b6.s_2) target, completion, 3);
            case 4:
                return new CameraSetupContinuation((e5.h_2) target, completion, 4);
            case 5:
                return new CameraSetupContinuation((g4.g_2) target, completion, 5);
            case 6:
                return new CameraSetupContinuation((N.R0_2) target, completion, 6);
            case 7:
                return new CameraSetupContinuation(completion, (app.repository.Z_2) target, 7);
            case 8:
                return new CameraSetupContinuation((x.h0_2) target, completion, 8);
            default:
                return new CameraSetupContinuation(completion, (app.repository.I0_2) target, 9);
        }
    }

    /**
     * Every body passes result to ResultKt.throwOnFailure before it touches target.
     */
    @Override
    public final Object m(Object result) {
        switch (this.$id) {
            case 0:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    ((e1_2) this.target).m(true);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element = null;
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    ((a_2) ((D.p_2) this.target).i0).a();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    co.touchlab.kermit.Logger logger = co.touchlab.kermit.Logger.Companion;
                    co.touchlab.kermit.Severity severity = co.touchlab.kermit.Severity.Debug;
                    // Logs only when the configured minimum severity is Debug or lower; a minimum
                    // of Info compares above Debug and the message is skipped.
                    if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                        logger.processLog(severity, logger.getTag(), null, "OLD_WORKER: Notification setup started");
                    }
                    b6.t0_2 deferred = (b6.s_2) this.target;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // Unit is passed to V on the captured target only after the log line, so the
                    // message comes first.
                    deferred.V(unit);
                    return unit;
                }
            case 4:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    ((e5.h_2) this.target).a();
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // Returns the captured target as the body's result, and f hands it back to its
                    // caller.
                    return (g4.g_2) this.target;
                }
            case 6:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    N.R0_2 sessionConfig = (N.R0_2) this.target;
                    // Either the config or its f listener may be null; in both cases nothing is
                    // reported and Unit is returned.
                    if (sessionConfig != null) {
                        N.O0_2 errorListener = sessionConfig.f;
                        if (errorListener != null) {
                            errorListener.a(sessionConfig, N.P0_2.SESSION_ERROR_SURFACE_NEEDS_RESET);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // A null c means there is nothing to close and the body just returns.
                    app.repository.V0_2 session = ((app.repository.Z_2) this.target).c;
                    if (session != null) {
                        session.close();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    T.h_2 screenFlash = ((x.h0_2) this.target).h;
                    if (screenFlash != null) {
                        screenFlash.b();
                    }
                    // The debug message is written whether or not h was null.
                    if (v4.e(Log.DEBUG, "CXCP")) {
                        Log.d("CXCP", "screenFlashPostCapture: ScreenFlash.clear() invoked");
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlin.ResultKt.throwOnFailure(result);
                    // When h.b() is true, setup is skipped with only a debug log and nothing below
                    // runs.
                    if (((app.repository.I0_2) this.target).h.b()) {
                        if (v4.e(Log.DEBUG, "CXCP")) {
                            Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                        }
                    } else {
                        // graph, read first from the provider, is the graph that is checked and
                        // started below; c.b and the state adapter each get their own call to a().
                        E.b_2 graph = ((app.repository.I0_2) this.target).a.a();
                        w.g_2 graphProvider = ((app.repository.I0_2) this.target).a;
                        graphProvider.c.b = graphProvider.a();
                        s.n_2 stateAdapter = graphProvider.b;
                        E.b_2 newGraph = graphProvider.a();
                        // Under the adapter's lock a, the old graph d is reported as CLOSING then
                        // CLOSED unless e is already CLOSED, then d is replaced and e reset to
                        // CLOSED. With e in any other state two transitions are reported; with e
                        // already CLOSED none are, and only d changes.
                        synchronized (stateAdapter.a) {
                            if (v4.e(Log.DEBUG, "CXCP")) {
                                Log.d("CXCP", "Camera graph updated from " + stateAdapter.d + " to " + newGraph);
                            }
                            N.J_2 state = stateAdapter.e;
                            N.J_2 closed = N.J_2.CLOSED;
                            if (state != closed) {
                                stateAdapter.c(N.J_2.CLOSING, null);
                                stateAdapter.c(closed, null);
                            }
                            stateAdapter.d = newGraph;
                            stateAdapter.e = closed;
                        }
                        // A graph whose s0.b() is true is refused with IllegalStateException
                        // before any trace section opens or any listener is called.
                        if (graph.s0.b()) {
                            String message = "Cannot start " + graph + " after calling close()";
                            throw new IllegalStateException(message.toString());
                        }
                        // The trace section spans the listener notifications and the session
                        // manager call.
                        Trace.beginSection(graph + "#start");
                        Log.i("CXCP", "Starting " + graph);
                        E.w_2 graphListener = graph.Y;
                        Log.d("CXCP", graphListener + " onGraphStarting");
                        // A.S_2.c goes first to graphListener.e and then to each listener in d, in
                        // list order.
                        graphListener.e.k(A.S_2.c);
                        for (app.pages.B_2 stateListener : (List<app.pages.B_2>) graphListener.d) {
                            stateListener.a.b(stateListener.a(), A.S_2.c);
                        }
                        a0_2 sessionManager = graph.i0;
                        // f() runs while holding the session manager's lock q.
                        synchronized (sessionManager.q) {
                            sessionManager.f();
                        }
                        Trace.endSection();
                        // Read after the graph has been started and handed to the setup job below.
                        Map surfaceToStreamMap = (Map) ((app.repository.I0_2) this.target).a.f.getValue();
                        app.repository.I0_2 camera = (app.repository.I0_2) this.target;
                        app.pages.G_2 sessionConfigAdapter = (app.pages.G_2) camera.j.getValue();
                        N.R0_2 sessionConfig;
                        // sessionConfig stays null unless the adapter's e value passes c().
                        if (((N.Q0_2) sessionConfigAdapter.e.getValue()).c()) {
                            sessionConfig = (N.R0_2) sessionConfigAdapter.f.getValue();
                        } else {
                            sessionConfig = null;
                        }
                        if (sessionConfig != null) {
                            List repeatingSurfaces = Collections.unmodifiableList(sessionConfig.g.a);
                            Iterable surfaces = sessionConfig.b();
                            Iterator iterator = surfaces.iterator();
                            Object candidate;
                            // first surface of the session that is not a repeating surface
                            do {
                                // Ends with null when the session has no surfaces or every one is
                                // repeating; surfaces [s1, s2] with repeating [s1] leave s2.
                                if (!iterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = iterator.next();
                            } while (repeatingSurfaces.contains(candidate));
                            N.i0_2 surface = (N.i0_2) candidate;
                            if (surface != null) {
                                A.v0_2 stream = kotlin.collections.CollectionsKt.first(camera.a.b(kotlin.collections.CollectionsKt.listOf(surface)));
                            }
                        }
                        if (v4.e(Log.DEBUG, "CXCP")) {
                            Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                        }
                        // The same c() test as above is read again; when it fails no surfaces are
                        // set up and only an error is logged.
                        if (((N.Q0_2) ((app.pages.G_2) ((app.repository.I0_2) this.target).j.getValue()).e.getValue()).c()) {
                            x.f1_2 surfaceManager = (x.f1_2) ((app.repository.I0_2) this.target).i.getValue();
                            app.pages.G_2 adapter = (app.pages.G_2) ((app.repository.I0_2) this.target).j.getValue();
                            b6.t0_2 setupJob;
                            // The checks and the job creation run under surfaceManager.e, so two
                            // callers cannot both pass the f == null check.
                            synchronized (surfaceManager.e) {
                                // A non-null f means a setup job was already stored; non-null i or
                                // h also refuse setup, each with IllegalStateException.
                                if (surfaceManager.f != null) {
                                    throw new IllegalStateException("Surfaces should only be set up once!");
                                }
                                if (surfaceManager.i != null) {
                                    throw new IllegalStateException("Surfaces being setup after stopped!");
                                }
                                if (surfaceManager.h != null) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                Object configuredSurfaces = adapter.g.getValue();
                                List deferrableSurfaces = (List) configuredSurfaces;
                                // The labeled block lets the catch path set its own setupJob and
                                // skip creating the setup job.
                                setup: {
                                    try {
                                        // If R4_2.a throws N.h0_2, the catch launches a
                                        // SuspendLambdaImpl on the manager's a.a with the adapter
                                        // and exception, and setupJob becomes E_2.a(FALSE). f is
                                        // left null, so a later call is not stopped by the first
                                        // check.
                                        R4_2.a(deferrableSurfaces);
                                    } catch (N.h0_2 closedException) {
                                        if (v4.e(Log.WARN, "CXCP")) {
                                            Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                        }
                                        b6.E_2.w(surfaceManager.a.a, null, null, new SuspendLambdaImpl(adapter, closedException, null, 23), 3);
                                        setupJob = b6.E_2.a(Boolean.FALSE);
                                        break setup;
                                    }
                                    // Started on the same a.a with the surfaces, stream map and
                                    // graph; the handler attached next receives the surfaces, and
                                    // the job is stored in f so any later call throws.
                                    b6.I_2 job = b6.E_2.d(surfaceManager.a.a, null, null,
                                            new M0.f(adapter, surfaceManager, deferrableSurfaces, surfaceToStreamMap, graph, null), 3);
                                    setupJob = job;
                                    setupJob.n(new ContinuationHandler(28, deferrableSurfaces));
                                    surfaceManager.f = job;
                                }
                            }
                            // Attached outside the lock, on both the started job and the FALSE
                            // result.
                            setupJob.n(app.repository.H0_2.X);
                        } else if (v4.e(Log.ERROR, "CXCP")) {
                            Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Same as the first constructor with the first two parameters swapped; k uses this order for
     * ids 0 to 6 and 8.
     */
    public CameraSetupContinuation(Object captured, G5.d_2 completion, int id) {
        super(2, completion);
        $id = id;
        target = captured;
    }
}
