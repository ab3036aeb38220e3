// Stand-in for Firebase Sessions' FirebaseSessions under its shortened name: the parts it is built from.
package d4;

public class Q_2 {
    public final q3.f app;
    public final U3.f installations;
    public final g4.j_2 settings;
    public final l_2 lifecycle;
    public final Object backgroundContext;

    public Q_2(q3.f app, U3.f installations, g4.j_2 settings, l_2 lifecycle, Object backgroundContext) {
        this.app = app;
        this.installations = installations;
        this.settings = settings;
        this.lifecycle = lifecycle;
        this.backgroundContext = backgroundContext;
    }
}
