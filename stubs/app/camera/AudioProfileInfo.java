// Stand-in for CameraX's EncoderProfilesProxy.AudioProfileProxy: one audio encoder profile.
package app.camera;

/**
 * Unlike CameraX's AutoValue profile class, this stub has no equals or hashCode, so two profiles
 * with equal values compare unequal.
 */
public final class AudioProfileInfo {
    public final int codec;
    public final String mediaType;
    public final int bitrate;
    public final int sampleRate;
    public final int channels;
    public final int profile;

    public AudioProfileInfo(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
        this.codec = codec;
        this.mediaType = mediaType;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.profile = profile;
    }

    @Override
    public String toString() {
        return "AudioProfile(codec=" + codec + ", mediaType=" + mediaType + ", bitrate=" + bitrate + ", sampleRate="
                + sampleRate + ", channels=" + channels + ", profile=" + profile + ")";
    }
}
