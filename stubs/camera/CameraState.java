// Stand-in for a camera state value under the name the code uses (only its type is used).
package camera;

public class CameraState {
}
