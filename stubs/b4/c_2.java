// Stand-in for CameraX's JPEG-to-bitmap operation under its shortened name: built with the node's quirks.
package b4;

public class c_2 {
    public final Object quirks;

    public c_2(Object quirks) {
        this.quirks = quirks;
    }
}
