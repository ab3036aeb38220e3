// Stand-in for Firebase's JsonValueObjectEncoderContext under its shortened name: writes values as JSON on android.util.JsonWriter.
package encoders;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes any value as JSON: null, numbers, booleans, text, enum names, Base64 byte arrays, arrays,
 * collections and maps go out directly, and other objects go through an encoder looked up by their
 * exact class, or through the fallback.
 */
public class JsonWriter {
    public final android.util.JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNullValues;

    public JsonWriter(Writer out, Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ObjectEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new android.util.JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /** Writes one named field of the object being encoded. */
    public JsonWriter add(String name, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    /** Writes one value: JSON types directly, others through their encoder or the fallback. */
    public JsonWriter add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number number) {
            writer.value(number);
        } else if (value instanceof Boolean bool) {
            writer.value(bool);
        } else if (value instanceof CharSequence || value instanceof Enum<?>) {
            writer.value(value instanceof Enum<?> e ? e.name() : value.toString());
        } else if (value instanceof byte[] bytes) {
            writer.value(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
        } else if (value instanceof Collection<?> collection) {
            writer.beginArray();
            for (Object element : collection) {
                add(element);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                add(Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof Map<?, ?> map) {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // Any key is turned into text here, while Firebase accepts only String keys and
                // throws an EncodingException for other keys.
                add(String.valueOf(entry.getKey()), entry.getValue());
            }
            writer.endObject();
        } else {
            ObjectEncoder valueEncoder = valueEncoders == null ? null : valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(value, this);
                return this;
            }
            ObjectEncoder objectEncoder = objectEncoders == null ? null : objectEncoders.get(value.getClass());
            if (objectEncoder == null) {
                objectEncoder = fallbackEncoder;
            }
            if (objectEncoder == null) {
                throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            writer.beginObject();
            objectEncoder.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
