package camera;

import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;

/**
 * The uroflowmeter record's sample steps, applied to the payload's bytes with their indices
 * (DispatchRunnable kind 8). A payload is an 8-byte header (time, average and maximum speed)
 * followed by one sample per byte:
 * kind 15 keeps the bytes after the header, kind 16 drops 0xFF fill bytes, kind 17 turns a byte
 * into its unsigned value (0-254).
 * From the calling code: the steps capture nothing, so a sample is one byte, and the header's bytes 0-7 are read
 * apart. The callers give no bodies, so the 0xFF fill (as in the no-data reply 93 ff ff ff ff 53) and the
 * unsigned reading (as the header's) are this project's choice.
 */
public final class IndexedFunction implements Function1<Object, Object> {
    /** Bytes before the first sample. */
    public static final int HEADER_SIZE = 8;

    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        IndexedValue<?> indexed = (IndexedValue<?>) value;
        byte b = (Byte) indexed.getValue();
        return switch (kind) {
            case 15 -> indexed.getIndex() >= HEADER_SIZE;
            case 16 -> b != (byte) 0xFF;
            case 17 -> b & 0xff;
            default -> throw new IllegalArgumentException("Unknown step " + kind);
        };
    }
}
