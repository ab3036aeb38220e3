// The camera plugin's Pigeon codec: the standard message codec, plus its classes and enums from type byte 128 on:
// 128 ExifPreferences (read as its field list [saveGPSLocation]), 129 PigeonSensor [position], 130 AnalysisImageWrapper
// (B1.j_2), and the enums by index: 131 AnalysisImageFormat (ImageFormat), 132 SensorPosition, 133 CaptureMode.
package app.channel;

import app.camera.capture.CaptureMode;
import app.camera.capture.ImageFormat;
import app.camera.capture.PigeonSensor;
import app.camera.capture.SensorPosition;
import io.flutter.plugin.common.StandardMessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decoding and encoding are symmetric: each tag written in writeValue is read back by the matching
 * case in readValueOfType, so a change to one side needs the same change on the other.
 */
public class ChannelModule extends StandardMessageCodec {
    public ChannelModule() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        // Java bytes are signed, so tags 128 to 133 arrive as negative values; masking with 0xff
        // turns them back into 128 to 133, and without it no case would ever match.
        switch (type & 0xff) {
            case 128:
                // Tag 128 yields the decoded field list itself, not a wrapping object.
                return readValue(buffer);
            case 129:
                // The list's single element is decoded before this cast, through tag 132, because
                // writeValue writes the position as an enum with its own tag.
                return new PigeonSensor((SensorPosition) ((List<Object>) readValue(buffer)).get(0));
            case 130:
                return B1.j_2.fromList((List<Object>) readValue(buffer));
            case 131:
                return enumAt(ImageFormat.values(), readValue(buffer));
            case 132:
                return enumAt(SensorPosition.values(), readValue(buffer));
            case 133:
                return enumAt(CaptureMode.values(), readValue(buffer));
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    /**
     * A null index stays null, and an index past the last constant throws. For example, index 1 of
     * SensorPosition gives FRONT.
     */
    private static <E> E enumAt(E[] values, Object index) {
        return index == null ? null : values[((Number) index).intValue()];
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof PigeonSensor) {
            stream.write(129);
            // The position goes into a one-element list so that the reader's get(0) for tag 129
            // finds it.
            writeValue(stream, java.util.Collections.singletonList(((PigeonSensor) value).position));
        } else if (value instanceof B1.j_2) {
            stream.write(130);
            writeValue(stream, ((B1.j_2) value).toList());
        } else if (value instanceof ImageFormat || value instanceof SensorPosition || value instanceof CaptureMode) {
            // Only the ordinal is written. The round trip relies on the reader indexing the same
            // values() array, so reordering constants changes what each number means.
            stream.write(value instanceof ImageFormat ? 131 : value instanceof SensorPosition ? 132 : 133);
            writeValue(stream, ((Enum<?>) value).ordinal());
        } else {
            // All other values, including plain lists and maps, use the standard codec's own tags.
            super.writeValue(stream, value);
        }
    }
}
