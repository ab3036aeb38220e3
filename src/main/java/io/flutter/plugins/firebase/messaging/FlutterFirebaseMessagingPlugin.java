/*
 * Wires the push-messaging method channel and a delivery receiver onto one shared cached pool.
 * onAttachedToEngine builds its helpers in dependency order: the app and installations object,
 * then rpc, then tokenRequester, then topics, which fetches tokens through blockingGetToken. Each
 * method call runs on the pool. Messaging#startBackgroundIsolate fills the background service's
 * handle and channel; until then BackgroundExecutor.v counts a delivery's latch down at once and
 * sends nothing. Detaching clears both channel handlers and unregisters the receiver.
 */
package io.flutter.plugins.firebase.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import app.dispatch2.DispatchTask;
import camera.ServiceHolder;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import plugin.bridge.MultiCallback;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;
import tasks.TaskCompletionHolder;
import topics.TopicScheduler;
import unnamed.ChannelHandler;

/**
 * The push-messaging plugin on its method channel: the token (GmsRpc, camera.ServiceHolder kind 10, with the
 * FID_ALREADY_USED retry of plugin.bridge.MultiCallback), topic subscriptions (unnamed.ChannelHandler kinds 1 and 0
 * on the topics subscriber, whose queue is ServiceHolder kind 11), upstream messages to the push service, and the
 * background isolate's start. A message the push service delivers (its RECEIVE broadcast) goes to the background
 * handler in Dart through app.dispatch2.DispatchTask kind 15.
 */
public class FlutterFirebaseMessagingPlugin implements FlutterPlugin {
    static final String CHANNEL = "plugins.flutter.io/firebase_messaging";
    static final String BACKGROUND_CHANNEL = "plugins.flutter.io/firebase_messaging_background";
    /** The default app's sender id and the Play Services version the stand-ins report. */
    private static final String SENDER_ID = "1000000000001";
    private static final int GMS_VERSION = 261200000;

    /**
     * Each method call and each delivery's latch wait holds one pool thread, so a slow token
     * request does not hold up other calls.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private Context context;
    private C.a_2 rpc;
    private ServiceHolder tokenRequester;
    private TopicScheduler topics;
    /**
     * Kept so onDetachedFromEngine unregisters the same instance; detaching without a prior attach
     * fails, as context and receiver are still null.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        q3.f app = new q3.f(context, SENDER_ID);
        // Built over PersistedInstallation.json in the app's files directory.
        U3.e_2 installations = new U3.e_2(new File(context.getFilesDir(), "PersistedInstallation.json"));
        rpc = new C.a_2(app, installations);
        tokenRequester = new ServiceHolder(context, app, installations, rpc, new Z3.u_2(app, GMS_VERSION));
        // The topic queue is loaded from the com.google.android.gms.appid preferences and runs on
        // a scheduled executor with one core thread.
        topics = new TopicScheduler(ServiceHolder.loadQueue(
                context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE),
                new ScheduledThreadPoolExecutor(1, new w2.a_2("Firebase-Messaging-Topics-Io"))), rpc, this::blockingGetToken);

        MethodChannel background = new MethodChannel(binding.binaryMessenger, BACKGROUND_CHANNEL);
        // Every inbound call on the background channel is answered with true; the channel is kept
        // for outbound calls once startBackgroundIsolate stores it.
        background.setMethodCallHandler((call, result) -> result.success(true));
        new MethodChannel(binding.binaryMessenger, CHANNEL).setMethodCallHandler((call, result) -> executor.execute(() -> {
            try {
                // Null when a call carries no arguments, so a branch that reads args then throws
                // and replies with an error; getToken needs no arguments.
                Map<String, Object> args = call.arguments();
                switch (call.method) {
                    case "Messaging#getToken" -> result.success(Map.of("token", blockingGetToken()));
                    case "Messaging#subscribeToTopic", "Messaging#unsubscribeFromTopic" -> {
                        int kind = call.method.equals("Messaging#subscribeToTopic") ? 1 : 0;
                        ((TaskCompletionHolder) new ChannelHandler((String) args.get("topic"), kind).then((Object) topics)).await();
                        // Replies only after the await returns.
                        result.success(null);
                    }
                    case "Messaging#sendMessage" -> {
                        @SuppressWarnings("unchecked")
                        Map<String, String> data = (Map<String, String>) args.getOrDefault("data", Map.of());
                        // A missing messageId is sent as the text "null", and a number as its
                        // digits (42 becomes "42"). A missing data key gives an empty map.
                        rpc.send((String) args.get("to"), String.valueOf(args.get("messageId")), data);
                        result.success(null);
                    }
                    case "Messaging#startBackgroundIsolate" -> {
                        // The handle is written before the channel, both volatile, so a delivery
                        // that sees the channel also sees the handle.
                        FlutterFirebaseMessagingBackgroundService.m0.userCallbackHandle = ((Number) args.get("userCallbackHandle")).longValue();
                        FlutterFirebaseMessagingBackgroundService.m0.channel = background;
                        result.success(null);
                    }
                    default -> result.notImplemented();
                }
            } catch (Exception e) {
                // Every failure, including a token timeout or a missing argument, becomes the same
                // code with the exception's message and no details.
                result.error("firebase_messaging", e.getMessage(), null);
            }
        }));

        // The push service's deliveries: each is handled in the background, waiting until Dart has handled it.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // onReceive runs on the main thread, so the wait moves to a pool thread.
                executor.execute(() -> {
                    CountDownLatch latch = new CountDownLatch(1);
                    // The dispatch task runs on the main looper, where the channel is called; the
                    // latch lets this pool thread wait for it.
                    new Handler(Looper.getMainLooper()).post(new DispatchTask(15, intent, latch));
                    try {
                        // Waits with no time limit until the latch is counted down.
                        latch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
        };
        // Exported so broadcasts from other processes, such as the push service, can reach it.
        context.registerReceiver(receiver, new IntentFilter("com.google.android.c2dm.intent.RECEIVE"), Context.RECEIVER_EXPORTED);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        binding.binaryMessenger.setMessageHandler(CHANNEL, null);
        binding.binaryMessenger.setMessageHandler(BACKGROUND_CHANNEL, null);
        context.unregisterReceiver(receiver);
    }

    /** The token from the push service (retried once with a new installation id when it says FID_ALREADY_USED). */
    private String blockingGetToken() throws Exception {
        // The token request is chained with MultiCallback(2, tokenRequester), with Runnable::run
        // as the executor.
        N2.u_2 task = tokenRequester.requestToken().d(Runnable::run, new MultiCallback(2, tokenRequester));
        CompletableFuture<Object> token = new CompletableFuture<>();
        task.a(new app.camera.TaskListener() {
            @Override
            public void onComplete(N2.u_2 done) {
                // On failure the future fails, so get throws an ExecutionException wrapping the
                // error.
                if (done.succeeded()) {
                    token.complete(done.result());
                } else {
                    token.completeExceptionally(done.error());
                }
            }

            @Override
            public Object then(N2.u_2 done) {
                // Only onComplete carries the result here.
                return null;
            }
        });
        // Throws TimeoutException after 30 seconds, and a ClassCastException if the result is not
        // a String.
        return (String) token.get(30, TimeUnit.SECONDS);
    }
}
