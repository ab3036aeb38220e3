// Stand-in for Crashlytics' KeysMap: at most a fixed number of custom keys, each key and value cut to 1024 characters.
package app.lifecycle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageBuffer {
    public static final int MAX_LENGTH = 1024;
    public final int maxEntries;
    private final Map<String, String> keys = new LinkedHashMap<>();

    public MessageBuffer(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    /** The value trimmed and cut to at most maxLength characters; null stays null. */
    public static String truncate(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }

    /** Adds or replaces a key; false when nothing changed or the map is full. */
    public synchronized boolean offer(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        String k = truncate(MAX_LENGTH, key);
        String v = value == null ? "" : truncate(MAX_LENGTH, value);
        if (keys.size() >= maxEntries && !keys.containsKey(k)) {
            return false;
        }
        if (v.equals(keys.get(k))) {
            return false;
        }
        keys.put(k, v);
        return true;
    }

    public synchronized Map<String, String> snapshot() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(keys));
    }
}
