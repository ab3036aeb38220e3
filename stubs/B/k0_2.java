// Stand-in for camera-pipe's capture session state under its shortened name: what the session runs with.
package B;

import java.util.Map;

public class k0_2 {
    public final D0_2 session;
    public final D.n_2 threads;
    public final int sessionMode;
    public final Map<?, ?> streamToSurfaceMap;
    public final Map<?, ?> outputToSurfaceMap;
    public final E.I_2 listener;
    public final A.w0_2 strictMode;
    public final boolean legacyQuirk;

    public k0_2(D0_2 session, D.n_2 threads, int sessionMode, Map<?, ?> streamToSurfaceMap, Map<?, ?> outputToSurfaceMap,
            E.I_2 listener, A.w0_2 strictMode, boolean legacyQuirk) {
        this.session = session;
        this.threads = threads;
        this.sessionMode = sessionMode;
        this.streamToSurfaceMap = streamToSurfaceMap;
        this.outputToSurfaceMap = outputToSurfaceMap;
        this.listener = listener;
        this.strictMode = strictMode;
        this.legacyQuirk = legacyQuirk;
    }
}
