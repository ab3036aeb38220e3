// Stand-in for a camera-pipe listener under its shortened name: I(value) = notify it of a camera-pipe event.
package B;

public interface E0_2 {
    void I(Object value);
}
