// Stand-in for Firebase's ObjectEncoder/ValueEncoder under its shortened name: writes one value through the JSON writer.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonWriter writer) throws IOException;
}
