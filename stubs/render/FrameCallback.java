// Stand-in for CameraX's snapshot/frame callback queued on the preview pipeline.
package render;

public interface FrameCallback {
    void onFrame(Object frame);
}
