package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The messaging plugin's background service. Its executor ({@link #m0}) hands a push message that
 * arrives in the background to the Dart background handler, over the background channel.
 */
public class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor m0 = new BackgroundExecutor();

    public static final class BackgroundExecutor {
        /** The background isolate's channel, once Dart has started it; null until then. */
        public volatile MethodChannel channel;
        /** The Dart handle of the user's background handler. */
        public volatile long userCallbackHandle;

        /**
         * Sends the message in the intent to the Dart background handler; the latch is counted
         * down when Dart has handled it (or at once when no background isolate runs).
         */
        public void v(Intent intent, CountDownLatch latch) {
            MethodChannel target = channel;
            if (target == null) {
                if (latch != null) {
                    latch.countDown();
                }
                return;
            }
            Map<String, Object> message = new HashMap<>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    message.put(key, value == null ? null : value.toString());
                }
            }
            Map<String, Object> arguments = new HashMap<>();
            arguments.put("userCallbackHandle", userCallbackHandle);
            arguments.put("message", message);
            target.invokeMethod("MessagingBackground#onMessage", arguments, new messaging.MethodResult() {
                @Override
                public void success(Object result) {
                    countDown(latch);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    countDown(latch);
                }

                @Override
                public void notImplemented() {
                    countDown(latch);
                }
            });
        }

        private static void countDown(CountDownLatch latch) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
