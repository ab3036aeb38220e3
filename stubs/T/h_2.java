// Stand-in for CameraX ImageCapture.ScreenFlash under its shortened name: b() = clear.
package T;

public interface h_2 {
    void b();
}
