// Stand-in for CameraX's CameraCaptureResultImageInfo under a shortened name: the image info that carries the capture metadata.
package snapshots;

public class MetadataSnapshot implements frames.Snapshot {
    public final metadata.CaptureMetadata metadata;

    public MetadataSnapshot(metadata.CaptureMetadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public long getTimestamp() {
        return metadata.getTimestamp();
    }
}
