// Stand-in for CameraX's CaptureNode.In under its shortened name: a/b = the camera callbacks, c/d = the primary and
// secondary surfaces, e = the postview surface, h = the output formats.
package M;

import android.util.Size;

import java.util.List;

public class a_2 {
    public final Size size;
    public final int inputFormat;
    public final boolean virtualCamera;
    public final D0.g_2 requestEdge;
    public final D0.g_2 errorEdge;
    public N.q a;
    public N.q b;
    public H.K0_2 c;
    public H.K0_2 d;
    public H.K0_2 e;
    public final List<Integer> h;

    public a_2(Size size, int inputFormat, List<Integer> outputFormats, boolean virtualCamera, D0.g_2 requestEdge,
            D0.g_2 errorEdge) {
        this.size = size;
        this.inputFormat = inputFormat;
        this.h = outputFormats;
        this.virtualCamera = virtualCamera;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }
}
