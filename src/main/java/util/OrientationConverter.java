/*
 * Maps each platform-channel device orientation to a string equal to its constant name; the class
 * is static-only.
 */
package util;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;

/** The name Dart's orientation events carry for a device orientation. */
public final class OrientationConverter {
    private OrientationConverter() {
    }

    /**
     * A null orientation throws from the switch; each of the four constants returns its own name.
     */
    public static String convert(DeviceOrientation orientation) {
        return switch (orientation) {
            case PORTRAIT_UP -> "PORTRAIT_UP";
            case PORTRAIT_DOWN -> "PORTRAIT_DOWN";
            case LANDSCAPE_LEFT -> "LANDSCAPE_LEFT";
            case LANDSCAPE_RIGHT -> "LANDSCAPE_RIGHT";
        };
    }
}
