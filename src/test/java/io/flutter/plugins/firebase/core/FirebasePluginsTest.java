/*
 * Exercises Firebase plugins through the Host: session events, messaging, crash reports, and
 * deleting the app. SessionPublisher.sent and RemoteSettingsFetcher.server are static and shared
 * across tests, so the first test measures session events as a difference. The second test swaps
 * the server answer and restores it in finally. The messaging part shows that a message reaches
 * the background handler only for topics still subscribed.
 */
package io.flutter.plugins.firebase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sessions.SessionPublisher;
import app.settings.RemoteSettingsFetcher;
import crashlytics.FirebaseCrashlytics;
import engine.Engine;
import example.Host;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebasePluginsTest {
    private static final String MESSAGING = "call plugins.flutter.io/firebase_messaging Messaging#";
    private static final String CRASH = "dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.";

    @Test
    public void messagingCrashReportsAppDeleteAndSessionsWorkThroughTheChannels() throws Exception {
        // The sent list outlives each test, so the count is taken before the Host exists, and
        // exactly one new event is expected after it.
        int events = SessionPublisher.sent.size();
        Host host = new Host();
        assertEquals(events + 1, SessionPublisher.sent.size());
        // That new event is the session start.
        assertTrue(new String(SessionPublisher.sent.get(events), StandardCharsets.UTF_8).contains("\"SESSION_START\""));

        host.run(MESSAGING + "startBackgroundIsolate {\"pluginCallbackHandle\": 1, \"userCallbackHandle\": 2}");
        String token = host.run(MESSAGING + "getToken null").get(0);
        // The token must match the pattern, and a second getToken must return the identical line.
        assertTrue(token, token.matches("reply \\S+ Messaging#getToken success \\{\"token\": \"\\w+:APA91b\\w+\"}"));
        assertEquals(token, host.run(MESSAGING + "getToken null").get(0));
        host.run(MESSAGING + "subscribeToTopic {\"topic\": \"weather\"}");
        host.run(MESSAGING + "subscribeToTopic {\"topic\": \"news\"}");
        assertTrue(host.run(MESSAGING + "unsubscribeFromTopic {\"topic\": \"news\"}").get(0).endsWith("success null"));
        for (String topic : List.of("weather", "news")) {
            // A message is sent to both topics after news was unsubscribed. Each send is followed
            // by a settle so delivery can happen.
            host.run(MESSAGING + "sendMessage {\"to\": \"/topics/" + topic + "\", \"messageId\": \"1\", \"data\": {\"topic\": \"" + topic + "\"}}");
            host.settle(300);
        }
        List<String> delivered = host.printed.stream().filter(line -> line.contains("MessagingBackground#onMessage")).toList();
        // Only the weather message may reach MessagingBackground#onMessage, and it carries
        // userCallbackHandle 2 from startBackgroundIsolate.
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0), delivered.get(0).contains("\"topic\": \"weather\"") && delivered.get(0).contains("\"userCallbackHandle\": 2"));

        host.run(CRASH + "recordError [{\"#130\": [\"StateError\", \"\", \"bad state\", false, \"\", [], []]}]");
        // After one recorded error the first check reports an unsent report. The second check
        // reports none.
        assertEquals(List.of("reply " + CRASH + "checkForUnsentReports [true]"), host.run(CRASH + "checkForUnsentReports null"));
        assertEquals(List.of("reply " + CRASH + "checkForUnsentReports [false]"), host.run(CRASH + "checkForUnsentReports null"));
        host.run(CRASH + "setUserIdentifier [\"user-42\"]");
        host.run(CRASH + "setCustomKey [\"screen\", \"settings\"]");
        // After this settle, the user id is expected to be persisted and the custom key saved on
        // the engine.
        host.settle(200);
        FirebaseCrashlytics.Core core = FirebaseCrashlytics.getInstance().core;
        assertEquals("user-42", core.configuration.environment.store.persisted);
        assertEquals(Map.of("screen", "settings"), ((Engine) core.customKeys.channel).savedKeys);

        String delete = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.delete";
        // Deleting the default app replies with a null result.
        assertEquals(List.of("reply " + delete + " [null]"), host.run(delete + " [\"[DEFAULT]\"]"));
    }

    @Test
    public void sessionsTurnedOffInTheRemoteSettingsSendNoEvent() {
        String answer = RemoteSettingsFetcher.server;
        // The swapped answer turns sessions off, so building a Host must leave the sent count
        // unchanged. The finally block puts the old answer back even if the assertion fails.
        RemoteSettingsFetcher.server = "{\"app_quality\": {\"sessions_enabled\": false}}";
        try {
            int events = SessionPublisher.sent.size();
            new Host();
            assertEquals(events, SessionPublisher.sent.size());
        } finally {
            RemoteSettingsFetcher.server = answer;
        }
    }
}
