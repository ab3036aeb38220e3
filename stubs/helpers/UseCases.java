// Stand-in for CameraX's use-case helpers: isVideoCapture(useCase).
package helpers;

public final class UseCases {
    private UseCases() {
    }

    public static boolean isVideoCapture(Object useCase) {
        return useCase instanceof VideoCapture;
    }

    /** CameraX's VideoCapture use case. */
    public static class VideoCapture implements camera.CameraUseCase {
    }
}
