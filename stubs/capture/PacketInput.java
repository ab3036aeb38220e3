// Stand-in for CameraX's ProcessingNode input packet: the image packet and the JPEG quality.
package capture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class PacketInput {
    public final Packet packet;
    public final int jpegQuality;

    public PacketInput(Packet packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    /** CameraX's Packet: the image and its format, exif, size, crop, rotation, transform and capture result. */
    public static class Packet {
        public Object data;
        public int format;
        public Object exif;
        public Size size;
        public Rect cropRect;
        public int rotationDegrees;
        public Matrix transform;
        public Object captureResult;
    }
}
