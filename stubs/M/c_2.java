// Stand-in for CameraX's CaptureNode.Out under its shortened name: the two edges and the formats.
package M;

import java.util.List;

public class c_2 {
    public final D0.g_2 imageEdge;
    public final D0.g_2 requestEdge;
    public final int inputFormat;
    public final List<Integer> outputFormats;

    public c_2(D0.g_2 imageEdge, D0.g_2 requestEdge, int inputFormat, List<Integer> outputFormats) {
        this.imageEdge = imageEdge;
        this.requestEdge = requestEdge;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
    }
}
