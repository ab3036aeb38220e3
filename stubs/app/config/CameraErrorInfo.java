// Stand-in for camera-pipe's CameraError value class under a shortened name: code is the camera2 error code.
package app.config;

public final class CameraErrorInfo {
    public final int code;

    public CameraErrorInfo(int code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraErrorInfo && ((CameraErrorInfo) other).code == code;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public String toString() {
        return "CameraError(value=" + code + ")";
    }
}
