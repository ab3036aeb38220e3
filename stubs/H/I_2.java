// Stand-in for CameraX's DynamicRange under its shortened name.
package H;

public class I_2 {
    public final int encoding;
    public final int bitDepth;

    public I_2(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }
}
