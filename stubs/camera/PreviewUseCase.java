// Stand-in for CameraX's Preview use case.
package camera;

public class PreviewUseCase implements CameraUseCase {
}
