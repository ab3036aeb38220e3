package io.flutter.plugins.firebase.core;

import app.dispatch.DispatchRunnable;
import app.messaging.ErrorReplies;
import app.sessions.BackgroundListener;
import app.sessions.SessionLifecycle;
import app.sessions.SessionManager;
import app.sessions.SessionPublisher;
import app.sessions.SessionsStarter;
import app.sessions.api.Subscriber;
import app.subscribers.SubscriberRegistry;
import camera.ScanContinuation;
import completion.TaskCompletionHolder;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lookup.CameraLookup;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * The core Firebase plugin: the default app exists from the start (as Firebase's init provider makes it), and the
 * Pigeon host API FirebaseAppHostApi.delete deletes an app by name (app.dispatch.DispatchRunnable kind 28, on a
 * background thread), replying once its task completes. Firebase Sessions starts with the app: with crash reporting
 * subscribed, its start-up (camera.ScanContinuation variant 16) fetches the remote settings and, unless they turn
 * sessions off, listens to the app's lifecycle; the app's first foreground starts a session whose event goes to the
 * sessions server.
 */
public class FlutterFirebaseCorePlugin implements FlutterPlugin {
    static final String DELETE = "dev.flutter.pigeon.firebase_core_platform_interface.FirebaseAppHostApi.delete";

    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        CameraLookup.initialize("[DEFAULT]");
        startSessions();
        new BasicMessageChannel<>(binding.binaryMessenger, DELETE, StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
            TaskCompletionHolder holder = new TaskCompletionHolder();
            executor.execute(new DispatchRunnable((String) ((List<?>) message).get(0), holder));
            holder.future.whenComplete((unit, error) ->
                    reply.reply(error == null ? Collections.singletonList(null) : ErrorReplies.wrapError(error)));
        });
    }

    private static void startSessions() {
        SubscriberRegistry.INSTANCE.register("CRASHLYTICS", new Subscriber(() -> true));
        SessionsStarter starter = new SessionsStarter();
        starter.settings.fetcher = new app.settings.RemoteSettingsFetcher();
        SessionLifecycle lifecycle = new SessionLifecycle(new SessionManager(new SessionPublisher()));
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ScanContinuation(starter, lifecycle, null, 16));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The app is in the foreground now: each lifecycle listener hears it.
        for (Object listener : starter.app.lifecycleListeners) {
            ((BackgroundListener) listener).onBackgroundStateChanged(false);
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        binding.binaryMessenger.setMessageHandler(DELETE, null);
    }
}
