// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings: encoders by type, a fallback, and whether nulls are skipped.
package app.camera;

import java.util.HashMap;
import java.util.Map;

public class WriterSettings {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
