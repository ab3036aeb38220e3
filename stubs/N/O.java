// Stand-in for a CameraX lifecycle observer under a shortened name.
package N;

public class O {
}
