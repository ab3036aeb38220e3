// file_selector's Pigeon codec: the exception code (129), native exception (130), FileResponse (131) and FileTypes (132).
package files;

import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A single shared instance, because the constructor is private.
 */
public final class FileSelectorCodec extends StandardMessageCodec {
    public static final FileSelectorCodec INSTANCE = new FileSelectorCodec();

    private FileSelectorCodec() {
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 129: {
                Object value = readValue(buffer);
                // An enum travels as its ordinal: IO_EXCEPTION is written as 1 and read back as
                // values()[1], so reordering the enum changes what each code means. A null value
                // stays null.
                return value == null ? null : FileSelectorErrorKind.values()[((Number) value).intValue()];
            }
            case (byte) 130: {
                List<?> list = (List<?>) readValue(buffer);
                // The list layout must match FileSelectorError.toList: index 0 is the kind and
                // index 1 is the message.
                return new FileSelectorError((FileSelectorErrorKind) list.get(0), (String) list.get(1));
            }
            case (byte) 131: {
                List<?> list = (List<?>) readValue(buffer);
                // The order matches PickedFile.toList. The size at index 3 arrives as a Number
                // because it was written as a long, and is narrowed to int here.
                return new PickedFile((String) list.get(0), (String) list.get(1), (String) list.get(2),
                        ((Number) list.get(3)).intValue(), (byte[]) list.get(4), (FileSelectorError) list.get(5));
            }
            case (byte) 132:
                return TypeFilter.fromList((List<?>) readValue(buffer));
            // Any other tag is handled as a standard codec value.
            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        // Each custom type writes its tag byte and then its list through writeValue recursively,
        // so nested values such as the error inside a PickedFile get their own tags.
        if (value instanceof FileSelectorErrorKind) {
            stream.write(129);
            // The ordinal is widened to long before writing, the form readValueOfType converts
            // back with intValue.
            writeValue(stream, (long) ((FileSelectorErrorKind) value).ordinal());
        } else if (value instanceof FileSelectorError) {
            stream.write(130);
            writeValue(stream, ((FileSelectorError) value).toList());
        } else if (value instanceof PickedFile) {
            stream.write(131);
            writeValue(stream, ((PickedFile) value).toList());
        } else if (value instanceof TypeFilter) {
            stream.write(132);
            writeValue(stream, ((TypeFilter) value).toList());
        } else {
            super.writeValue(stream, value);
        }
    }
}
