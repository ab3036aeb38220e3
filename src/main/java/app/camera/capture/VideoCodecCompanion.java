// The camera plugin's Pigeon companion object of VideoCodec.
package app.camera.capture;

public final class VideoCodecCompanion {
    public VideoCodecCompanion() {
    }
}
