// Stand-in for camera-pipe's capture session listener under its shortened name.
package E;

public interface I_2 {
}
