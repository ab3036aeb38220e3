// Stand-in for CameraX's SurfaceRequest under a shortened name.
package H;

public class N0 {
}
