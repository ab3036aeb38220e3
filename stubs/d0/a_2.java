// Stand-in for CameraX's combined CameraDeviceSetupCompat under its shortened name: the per-provider setups, in order.
package d0;

import java.util.List;

public class a_2 {
    public final List<b_2> setups;

    public a_2(List setups) {
        this.setups = setups;
    }
}
