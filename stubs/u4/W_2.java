// Stand-in for Kable's Android scan filters under its shortened name: a = the native android ScanFilter list.
package u4;

import android.bluetooth.le.ScanFilter;
import java.util.List;

public final class W_2 {
    public final List<ScanFilter> a;

    public W_2(List<ScanFilter> nativeFilters) {
        this.a = nativeFilters;
    }
}
