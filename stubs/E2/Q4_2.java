// Stand-in for CameraX's CameraCaptureCallbacks.createComboCallback under its shortened name: one callback for two.
package E2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one callback that passes onCaptureCompleted to each non-null given callback, first then
 * second.
 */
public final class Q4_2 {
    private Q4_2() {
    }

    public static N.q a(N.q first, N.q second) {
        List<N.q> all = new ArrayList<>();
        if (first != null) {
            all.add(first);
        }
        if (second != null) {
            all.add(second);
        }
        return new N.q() {
            @Override
            public void onCaptureCompleted(Object result) {
                for (N.q callback : all) {
                    callback.onCaptureCompleted(result);
                }
            }
        };
    }
}
