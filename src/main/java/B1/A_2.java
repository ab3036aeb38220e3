// The camera plugin's state under a shortened name: r0 = the colour matrix to apply, s0 = the one already applied (identity), n0.a = tag photos with the location, Z = the activity, m0 = the fused location client, o0.a = the cancellation token.
package B1;

import android.app.Activity;

import java.util.List;

public class A_2 {
    public List<Object> r0;
    public Object s0;
    public final Flag n0 = new Flag();
    public Activity Z;
    public n2.i m0;
    public final TokenHolder o0 = new TokenHolder();

    public static final class Flag {
        public volatile boolean a;
    }

    public static final class TokenHolder {
        public volatile N2.p_2 a = new N2.p_2();
    }
}
