// Stand-in for camera-pipe's CameraId value class under the name the code uses.
package camera;

public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraId && ((CameraId) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "CameraId(value=" + value + ")";
    }
}
