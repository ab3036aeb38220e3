package example;

import io.flutter.plugin.common.StandardMessageCodec;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Dart's side of the standard codec. A Pigeon class travels as its type byte (128 and up) and the list of its fields:
 * it is read and written here as a {@link Custom}, written in calls as {"#128": [fields]}.
 * {"#file": "path"} in calls stands for the bytes of that file.
 */
final class DartCodec extends StandardMessageCodec {
    static final DartCodec INSTANCE = new DartCodec();

    /** A Pigeon class's value: its type byte and its fields. */
    static final class Custom {
        final int type;
        final Object fields;

        Custom(int type, Object fields) {
            this.type = type;
            this.fields = fields;
        }
    }

    @Override
    protected void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof Custom) {
            stream.write(((Custom) value).type);
            writeValue(stream, ((Custom) value).fields);
        } else {
            super.writeValue(stream, value);
        }
    }

    @Override
    protected Object readValueOfType(byte type, ByteBuffer buffer) {
        if ((type & 0xff) >= 128) {
            return new Custom(type & 0xff, readValue(buffer));
        }
        return super.readValueOfType(type, buffer);
    }

    /** Reads a value written as JSON, with {"#N": [...]} for a Pigeon class of type N, {"#bytes": [...] or "text"} for bytes. */
    static Object parse(String json) throws Exception {
        return json.isEmpty() ? null : fromJson(new JSONTokener(json).nextValue());
    }

    private static Object fromJson(Object json) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new java.util.ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<Object, Object> map = new java.util.LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("#file")) { // {"#file": "path"}: the file's bytes (a Uint8List)
                    return java.nio.file.Files.readAllBytes(java.nio.file.Path.of(object.getString(key)));
                }
                if (key.equals("#bytes")) {
                    Object bytes = object.get(key);
                    if (bytes instanceof String) {
                        return ((String) bytes).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    }
                    byte[] array = new byte[((JSONArray) bytes).length()];
                    for (int i = 0; i < array.length; i++) {
                        array[i] = (byte) ((JSONArray) bytes).getInt(i);
                    }
                    return array;
                }
                if (key.startsWith("#")) {
                    return new Custom(Integer.parseInt(key.substring(1)), fromJson(object.get(key)));
                }
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return json;
    }

    /** Prints a decoded value the way the calls write it. */
    static String print(Object value) {
        if (value instanceof Custom) {
            return "{\"#" + ((Custom) value).type + "\": " + print(((Custom) value).fields) + "}";
        }
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        if (value instanceof List) {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            for (Object element : (List<?>) value) {
                joiner.add(print(element));
            }
            return joiner.toString();
        }
        if (value instanceof Map) {
            StringJoiner joiner = new StringJoiner(", ", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                joiner.add(print(entry.getKey()) + ": " + print(entry.getValue()));
            }
            return joiner.toString();
        }
        if (value instanceof byte[]) {
            return "bytes" + Arrays.toString((byte[]) value);
        }
        return String.valueOf(value);
    }
}
