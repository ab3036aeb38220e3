// Stand-in for CameraX's UseCase as the feature-group check sees it.
package camera;

public interface CameraUseCase {
}
