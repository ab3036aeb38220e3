// Stand-in for CameraX's CameraIdentifier.create(id, physicalId, compatId) under a shortened name; a blank id is refused.
package E2;

public final class t4_2 {
    private t4_2() {
    }

    public static H.r_2 a(String cameraId, Object physicalId, Object compatId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Camera id must not be empty");
        }
        return new H.r_2(cameraId, physicalId, compatId);
    }
}
