// Stand-in for androidx.lifecycle's SavedStateHandle factory under its shortened name: a(extras) makes a handle.
package androidx.lifecycle;

import java.util.HashMap;

public final class L_2 {
    private L_2() {
    }

    public static Object a(V0.e_2 extras) {
        return new HashMap<String, Object>(extras.values);
    }
}
