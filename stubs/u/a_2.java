// Stand-in for camera-pipe's quirk-list request under its shortened name: a = camera metadata, b = stream-configuration compat.
package u;

import android.util.Size;

public class a_2 {
    public A.v_2 a;
    public StreamConfig b;

    public a_2(A.v_2 a, StreamConfig b) {
        this.a = a;
        this.b = b;
    }

    /** Stream-configuration compat: a(format) = output sizes for that format, or null. */
    public interface StreamConfig {
        Size[] a(int format);
    }
}
