// Stand-in for CameraX's EncoderProfilesProxy.VideoProfileProxy: one video encoder profile.
package app.camera;

/**
 * No equals or hashCode here, so same-valued profiles are unequal; CameraX's AutoValue class
 * compares by value and rejects null mediaType.
 */
public final class VideoProfileInfo {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profile;
    public final int bitDepth;
    public final int chromaSubsampling;
    public final int hdrFormat;

    public VideoProfileInfo(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile,
            int bitDepth, int chromaSubsampling, int hdrFormat) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profile = profile;
        this.bitDepth = bitDepth;
        this.chromaSubsampling = chromaSubsampling;
        this.hdrFormat = hdrFormat;
    }

    @Override
    public String toString() {
        return "VideoProfile(codec=" + codec + ", mediaType=" + mediaType + ", bitrate=" + bitrate + ", frameRate="
                + frameRate + ", " + width + "x" + height + ", profile=" + profile + ", bitDepth=" + bitDepth
                + ", chromaSubsampling=" + chromaSubsampling + ", hdrFormat=" + hdrFormat + ")";
    }
}
