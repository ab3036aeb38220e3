// Stand-in for CameraX's stream use case of a surface configuration (DEFAULT when none is asked for).
package app.camera;

public enum StreamUseCase {
    DEFAULT
}