// Stand-in for CameraX's ImageCapture use case.
package camera;

public class CaptureUseCase implements CameraUseCase {
}
