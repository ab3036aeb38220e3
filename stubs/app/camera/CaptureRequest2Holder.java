// Stand-in for CameraX's SurfaceOutputImpl: the completer of its close future.
package app.camera;

public class CaptureRequest2Holder {
    public s0.h_2 closeCompleter;
}
