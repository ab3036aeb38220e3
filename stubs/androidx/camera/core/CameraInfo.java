// Stand-in for CameraX's CameraInfo: what a camera reports about itself (lens facing: 0 front, 1 back).
package androidx.camera.core;

public interface CameraInfo {
    int LENS_FACING_FRONT = 0;
    int LENS_FACING_BACK = 1;

    int getLensFacing();
}