// Stand-in for the Flutter engine's JSONMessageCodec: JSON values (org.json) as UTF-8 text.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONMessageCodec implements MessageCodec<Object> {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

    private JSONMessageCodec() {
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        Object json = JSONObject.wrap(message);
        return StringCodec.INSTANCE.encodeMessage(json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json));
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            // Text after the first JSON value is ignored in this stub; Flutter's codec rejects it
            // as invalid JSON.
            return new JSONTokener(StringCodec.INSTANCE.decodeMessage(message)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
