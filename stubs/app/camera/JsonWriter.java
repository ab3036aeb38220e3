// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext: writes a value as JSON to the writer.
package app.camera;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class JsonWriter {
    public final Writer output;
    public final Map<Class<?>, Object> objectEncoders;
    public final Map<Class<?>, Object> valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;
    private final StringBuilder pending = new StringBuilder();

    /**
     * The object, value and fallback encoders are stored but never used: unlike the firebase
     * encoders library, which encodes each value with the encoder registered for its class, this
     * stub builds JSON itself.
     */
    public JsonWriter(Writer output, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * Encoded text is held until finish(), so nothing reaches the writer before then, where the
     * library streams into the writer as it encodes.
     */
    public JsonWriter write(Object value) throws IOException {
        pending.append(String.valueOf(toJson(value)));
        return this;
    }

    public void finish() throws IOException {
        output.write(pending.toString());
        pending.setLength(0);
    }

    private Object toJson(Object value) throws IOException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(object, String.valueOf(entry.getKey()), entry.getValue());
            }
            return object;
        }
        // Any other object becomes a JSON object of its public non-static fields, even when an
        // encoder is registered for its class.
        JSONObject object = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                put(object, field.getName(), field.get(value));
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
        return object;
    }

    private void put(JSONObject object, String key, Object value) throws IOException {
        if (value == null && ignoreNullValues) {
            return;
        }
        try {
            object.put(key, toJson(value));
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
