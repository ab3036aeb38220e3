// Stand-in for a CameraX observer under its shortened name: i(value) = notified with a value.
package N;

public interface s0_2 {
    void i(Object value);
}
