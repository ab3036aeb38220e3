// Stand-in for CameraX's CaptureConfig under its shortened name: c = the template type (-1: none), a() = the expected frame rate range.
package N;

import android.util.Range;

public class a0_2 {
    public int c = -1;
    public Range<Integer> expectedFrameRateRange = new Range<>(0, 0);

    public Range<Integer> a() {
        return expectedFrameRateRange;
    }
}
