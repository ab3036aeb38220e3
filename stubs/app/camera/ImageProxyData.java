// Stand-in for CameraX's ImageProxy as the analyzer sees it: size, planes, rotation info; closed by whoever holds it last.
package app.camera;

public interface ImageProxyData extends camera.ImageFrame, app.common.FrameHolder {
    int getFormat();

    android.graphics.Rect getCropRect();

    Info getInfo();

    interface Info {
        int rotation();
    }
}
