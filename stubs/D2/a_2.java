// Stand-in for a CameraX value handed to an observer under a shortened name.
package D2;

public class a_2 {
}
