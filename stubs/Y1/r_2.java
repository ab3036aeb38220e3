// Stand-in for Firebase datatransport's TransportRuntime under its shortened name: a() = the instance, d = its uploader (l(context, attempt) = upload; this stand-in has no server, so it records the request).
package Y1;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    private static final r_2 INSTANCE = new r_2();

    public final Uploader d = new Uploader();

    public static r_2 a() {
        return INSTANCE;
    }

    public static final class Uploader {
        public final List<j_2> uploads = new ArrayList<>();

        public synchronized void l(j_2 context, int attempt) {
            uploads.add(context);
        }
    }
}
