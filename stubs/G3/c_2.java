// Stand-in for Firebase Crashlytics' report sender under a shortened name: h = its datatransport transport (Y1.q).
package G3;

public class c_2 {
    public final Y1.q h;

    public c_2(Y1.q h) {
        this.h = h;
    }
}
