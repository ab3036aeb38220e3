// Stand-in for Firebase's JsonDataEncoderBuilder settings under its shortened name: encoders by class, the fallback, and whether nulls are skipped.
package encoders;

import java.util.Map;

public class WriterSettings {
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ObjectEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public WriterSettings(Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ObjectEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
