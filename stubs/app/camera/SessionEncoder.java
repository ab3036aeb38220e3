// Stand-in for Firebase Sessions' SessionEvents encoder: encoder.encode(event) = its JSON text.
package app.camera;

import org.json.JSONObject;

public final class SessionEncoder {
    public static final Encoder encoder = event -> {
        SessionEvent e = (SessionEvent) event;
        JSONObject json = new JSONObject();
        try {
            json.put("eventType", e.eventType.name());
            // Session data goes in as its toString text, not as nested JSON.
            json.put("sessionData", e.sessionData == null ? JSONObject.NULL : String.valueOf(e.sessionData));
        } catch (org.json.JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return json.toString();
    };

    private SessionEncoder() {
    }

    public interface Encoder {
        String encode(Object event);
    }
}
