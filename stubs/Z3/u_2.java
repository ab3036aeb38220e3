// Stand-in for Firebase Messaging's Metadata under its shortened name: c() = the Play Services version, b(app) = the sender id.
package Z3;

public class u_2 {
    public final q3.f app;
    public final int gmsVersion;

    public u_2(q3.f app, int gmsVersion) {
        this.app = app;
        this.gmsVersion = gmsVersion;
    }

    public int c() {
        return gmsVersion;
    }

    public static String b(q3.f app) {
        return app.senderId;
    }
}
