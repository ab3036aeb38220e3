// Stand-in for CameraX's CameraIdentifier under its shortened name: a camera's id (and its optional physical and compat parts).
package H;

import java.util.Objects;

public final class r_2 {
    public final String cameraId;
    public final Object physicalId;
    public final Object compatId;

    /** The camera id under the shortened name some callers read. */
    public final String a;

    public r_2(String cameraId, Object physicalId, Object compatId) {
        this.cameraId = cameraId;
        this.a = cameraId;
        this.physicalId = physicalId;
        this.compatId = compatId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && ((r_2) other).cameraId.equals(cameraId)
                && Objects.equals(((r_2) other).physicalId, physicalId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cameraId, physicalId);
    }

    @Override
    public String toString() {
        return "CameraIdentifier{cameraIds=" + cameraId + "}";
    }
}
