// Stand-in for camera-pipe's CameraMetadata under its shortened name (read through B.e0_2.c).
package A;

public interface v_2 extends B.e0_2 {
}
