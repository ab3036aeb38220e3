/*
 * Static helpers that call newer Android APIs and convert the results into the app's own types.
 * They read camcorder encoder profiles into a SessionRecord, flag devices by chipset and identity
 * strings, report mock locations, set options on notification-action and audio-record builders,
 * and map a display's rounded corner to a RoundedCornerInfo. Only isUnsupportedSoc and
 * getRoundedCornerInfo check the SDK level themselves; the other helpers call Android 12 APIs
 * directly and rely on the caller to check first.
 */
package app.capture;

import app.camera.AudioProfileInfo;
import app.camera.SessionRecord;
import app.camera.VideoProfileInfo;
import app.display.RoundedCornerInfo;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.media.AudioRecord;
import android.media.CamcorderProfile;
import android.media.EncoderProfiles;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CaptureProfiles {
    /**
     * The parameter order is reversed from CamcorderProfile.getAll, which takes the camera id
     * first. The result can be null when that camera has no profiles for that quality.
     */
    public static EncoderProfiles getCamcorderProfiles(int quality, String cameraId) {
        return CamcorderProfile.getAll(cameraId, quality);
    }

    public static boolean isUnsupportedSoc() {
        // The SoC manufacturer check runs only on Android 12 and up, where Build.SOC_MANUFACTURER
        // exists, and it ignores case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && "Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            return true;
        }
        String hardware = Build.HARDWARE;
        Intrinsics.checkNotNullExpressionValue(hardware, "HARDWARE");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device language. For example, a
        // hardware string "UMSABC" becomes "umsabc" and matches the "ums" prefix.
        String lowerHardware = hardware.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerHardware, "toLowerCase(...)");
        if (kotlin.text.StringsKt.startsWith(lowerHardware, "ums", false)) {
            return true;
        }
        // The "sp" prefix counts only when the manufacturer or brand matches the name given here.
        // On any other device, an "sp" hardware string still returns false.
        if (matchesManufacturerOrBrand("Itel")) {
            lowerHardware = hardware.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerHardware, "toLowerCase(...)");
            return kotlin.text.StringsKt.startsWith(lowerHardware, "sp", false);
        } else {
            return false;
        }
    }

    public static boolean matchesManufacturerOrBrand(String name) {
        String value = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(value, "MANUFACTURER");
        boolean matches;
        // The manufacturer is checked first, and the brand only if that fails. Both comparisons
        // ignore case, so a match in either field returns true.
        if (value.equalsIgnoreCase(name)) {
            matches = true;
        } else {
            value = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(value, "BRAND");
            matches = value.equalsIgnoreCase(name);
        }
        return matches;
    }

    public static boolean isMockLocation(Location location) {
        // Location.isMock needs Android 12, and there is no level check here.
        return location.isMock();
    }

    /**
     * Copies each audio and video profile into the app's info types in list order, then builds the
     * record from those lists, the default duration and the recommended file format. Empty profile
     * lists give empty info lists.
     */
    public static SessionRecord toRecorderProfiles(EncoderProfiles profiles) {
        int defaultDuration = profiles.getDefaultDurationSeconds();
        int fileFormat = profiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = profiles.getAudioProfiles();
        List audioInfos = new ArrayList();
        for (EncoderProfiles.AudioProfile audio : audioProfiles) {
            audioInfos.add(new AudioProfileInfo(audio.getCodec(), audio.getMediaType(), audio.getBitrate(), audio.getSampleRate(), audio.getChannels(), audio.getProfile()));
        }

        List<EncoderProfiles.VideoProfile> videoProfiles = profiles.getVideoProfiles();
        Iterator<EncoderProfiles.VideoProfile> videoIterator = videoProfiles.iterator();
        List videoInfos = new ArrayList();

        while (videoIterator.hasNext()) {
            EncoderProfiles.VideoProfile video = videoIterator.next();
            // The last three VideoProfileInfo arguments are the fixed values 8, 0 and 0 rather
            // than values read from the profile.
            videoInfos.add(new VideoProfileInfo(video.getCodec(), video.getMediaType(), video.getBitrate(), video.getFrameRate(), video.getWidth(), video.getHeight(), video.getProfile(), 8, 0, 0));
        }

        SessionRecord record = SessionRecord.create(defaultDuration, fileFormat, audioInfos, videoInfos);
        return record;
    }

    public static void disableAuthenticationRequired(Notification.Action.Builder builder) {
        // setAuthenticationRequired needs Android 12; this helper does not check the level.
        builder.setAuthenticationRequired(false);
    }

    public static void setAudioRecordContext(AudioRecord.Builder builder, Context context) {
        // AudioRecord.Builder.setContext needs Android 12; this helper does not check the level.
        builder.setContext(context);
    }

    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int cornerPosition) {
        // Returns null below Android 12, or when the display reports no corner at that position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RoundedCorner corner = display.getRoundedCorner(cornerPosition);
            if (corner != null) {
                int position = corner.getPosition();
                // Positions 0 to 3 pass through unchanged; for example, 2 stays 2. Any other value
                // throws IllegalArgumentException instead of producing an unknown corner.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                throw new IllegalArgumentException("Invalid position: " + position);
                            }

                            position = 3;
                        } else {
                            position = 2;
                        }
                    } else {
                        position = 1;
                    }
                } else {
                    position = 0;
                }

                // The radius and the center point come straight from the RoundedCorner.
                return new RoundedCornerInfo(position, corner.getRadius(), corner.getCenter());
            }
        }

        return null;
    }
}
