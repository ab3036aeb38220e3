// Stand-in for two merged library classes under one shortened name: CameraX's CaptureNode state (fields a-f: the reader
// provider, the primary and secondary readers, the output spec, the input edge, the virtual reader) and Firebase
// Messaging's GmsRpc (a = the app, r = ask the push service for a token, topic changes). The push service itself is a
// plain stand-in kept here: it issues one token per sender and installation, keeps each token's topics, and delivers
// a message sent to a token or a topic to the app that holds the token, as the RECEIVE broadcast.
package C;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    /** The push service's tokens, one per sender and installation, kept for the life of this client. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The push service's topics of each token, and the app context each token was issued to. */
    private final Map<String, java.util.Set<String>> topics = new ConcurrentHashMap<>();
    private final Map<String, android.content.Context> devices = new ConcurrentHashMap<>();
    /** The installations whose id the requests carry (appid), as GmsRpc's default attributes. */
    public U3.e_2 installations;

    public a_2() {
    }

    public a_2(q3.f app) {
        this.a = app;
    }

    public a_2(q3.f app, U3.e_2 installations) {
        this.a = app;
        this.installations = installations;
    }

    /** The push service's reply to a token request: a bundle holding "registration_id". */
    public N2.u_2 r(String senderId, Bundle extras, boolean installationIdEnabled) {
        if (!extras.containsKey("appid") && installations != null) {
            extras.putString("appid", String.valueOf(installations.d().result()));
        }
        String appId = extras.getString("appid", "default");
        String token = tokens.computeIfAbsent(senderId + "/" + appId,
                key -> appId + ":APA91b" + java.util.UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", ""));
        if (a instanceof q3.f app) {
            // With installation ids on, the push service registers the installation: messages go to its id.
            devices.put(installationIdEnabled ? appId : token, app.a);
        }
        Bundle reply = new Bundle();
        reply.putString("registration_id", installationIdEnabled ? "projects/" + senderId + "/registrations/" + appId : token);
        return N2.u_2.forResult(reply);
    }

    /** The push service subscribes the token to the topic. */
    public N2.u_2 subscribeToTopic(String token, String topic) {
        if (!devices.containsKey(token)) {
            return N2.u_2.forException(new java.io.IOException("INVALID_PARAMETERS"));
        }
        topics.computeIfAbsent(token, key -> ConcurrentHashMap.newKeySet()).add(topic);
        return N2.u_2.forResult(null);
    }

    /** The push service unsubscribes the token from the topic. */
    public N2.u_2 unsubscribeFromTopic(String token, String topic) {
        topics.getOrDefault(token, java.util.Set.of()).remove(topic);
        return N2.u_2.forResult(null);
    }

    /** The topics the push service holds for a token. */
    public java.util.Set<String> topicsOf(String token) {
        return java.util.Set.copyOf(topics.getOrDefault(token, java.util.Set.of()));
    }

    /**
     * The push service takes a message for a token or for "/topics/NAME" and delivers it to every app holding that
     * token or subscribed to that topic, as Play Services does: a RECEIVE broadcast with the data as extras. Returns
     * how many apps it went to.
     */
    public int send(String to, String messageId, Map<String, String> data) {
        int delivered = 0;
        for (Map.Entry<String, android.content.Context> device : devices.entrySet()) {
            boolean addressed = to.startsWith("/topics/")
                    ? topics.getOrDefault(device.getKey(), java.util.Set.of()).contains(to.substring(8))
                    : to.equals(device.getKey());
            if (addressed) {
                android.content.Intent intent = new android.content.Intent("com.google.android.c2dm.intent.RECEIVE");
                intent.setPackage(device.getValue().getPackageName());
                intent.putExtra("from", to);
                intent.putExtra("google.message_id", messageId);
                data.forEach(intent::putExtra);
                device.getValue().sendBroadcast(intent);
                delivered++;
            }
        }
        return delivered;
    }
}
