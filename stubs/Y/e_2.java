// Stand-in for CameraX's SurfaceProcessor effect under its shortened name.
package Y;

public class e_2 {
}
