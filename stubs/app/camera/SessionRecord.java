// Stand-in for CameraX's ImmutableEncoderProfilesProxy: a recorder's default duration, file format and audio/video profiles.
package app.camera;

import java.util.Collections;
import java.util.List;

/**
 * Unlike CameraX's AutoValue class, this stub has no equals or hashCode, so two records with equal
 * values compare unequal.
 */
public final class SessionRecord {
    public final int defaultDurationSeconds;
    public final int recommendedFileFormat;
    public final List audioProfiles;
    public final List videoProfiles;

    private SessionRecord(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
        this.defaultDurationSeconds = defaultDurationSeconds;
        this.recommendedFileFormat = recommendedFileFormat;
        this.audioProfiles = audioProfiles;
        this.videoProfiles = videoProfiles;
    }

    public static SessionRecord create(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles,
            List videoProfiles) {
        return new SessionRecord(defaultDurationSeconds, recommendedFileFormat,
                Collections.unmodifiableList(audioProfiles), Collections.unmodifiableList(videoProfiles));
    }

    @Override
    public String toString() {
        return "EncoderProfiles(duration=" + defaultDurationSeconds + ", fileFormat=" + recommendedFileFormat
                + ", audio=" + audioProfiles + ", video=" + videoProfiles + ")";
    }
}
