// Stand-in for CameraX's ScreenFlash listener completion: applyScreenFlash().
package app.camera;

public interface ZoomCallback {
    void applyScreenFlash();
}
