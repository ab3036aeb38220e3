package io.flutter.plugins.firebase.crashlytics;

import app.dispatch2.DispatchTask;
import app.dispatch2.ErrorHandler;
import app.messaging.ErrorReplies;
import crashlytics.FirebaseCrashlytics;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;
import result.ResultCallback;
import unsigned.BooleanResult;
import unsigned.UnitValue;

/**
 * The crash-reporting plugin: answers the Pigeon host API FirebaseCrashlyticsHostApi. The report checks run as
 * app.dispatch2.DispatchTask kinds 1-4 on a background thread (kind 1 waits for its task), log is kind 27, the user id
 * the default kind, the custom keys go through the keys map (app.lifecycle.LifecycleBridge), and a recorded error is
 * written as a report that waits unsent.
 */
public class FlutterFirebaseCrashlyticsPlugin implements FlutterPlugin {
    static final String API = "dev.flutter.pigeon.firebase_crashlytics_platform_interface.FirebaseCrashlyticsHostApi.";
    private static final List<String> METHODS = List.of("checkForUnsentReports", "didCrashOnPreviousExecution",
            "deleteUnsentReports", "sendUnsentReports", "log", "setUserIdentifier", "setCustomKey", "recordError");
    /** The user id's DispatchTask kind: any kind past 27 takes the default branch. */
    private static final int SET_USER_ID = 28;

    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        FirebaseCrashlytics.init();
        for (String method : METHODS) {
            new BasicMessageChannel<>(binding.binaryMessenger, API + method, Codec.INSTANCE)
                    .setMessageHandler((message, reply) -> handle(method, (List<?>) message, answer(reply)));
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        METHODS.forEach(method -> binding.binaryMessenger.setMessageHandler(API + method, null));
    }

    private void handle(String method, List<?> args, ResultCallback callback) {
        FirebaseCrashlytics.Core core = FirebaseCrashlytics.getInstance().core;
        try {
            switch (method) {
                case "checkForUnsentReports" -> executor.execute(new DispatchTask(1, callback, new ErrorHandler()));
                case "didCrashOnPreviousExecution" -> executor.execute(new DispatchTask(2, callback, new ErrorHandler()));
                case "deleteUnsentReports" -> executor.execute(new DispatchTask(3, callback, new ErrorHandler()));
                case "sendUnsentReports" -> executor.execute(new DispatchTask(4, callback, new ErrorHandler()));
                case "log" -> {
                    new DispatchTask(27, core.reporter, (String) args.get(0)).run();
                    callback.success(UnitValue.INSTANCE);
                }
                case "setUserIdentifier" -> {
                    new DispatchTask(SET_USER_ID, core.configuration, (String) args.get(0)).run();
                    callback.success(UnitValue.INSTANCE);
                }
                case "setCustomKey" -> {
                    core.customKeys.enqueueMessage((String) args.get(0), (String) args.get(1));
                    callback.success(UnitValue.INSTANCE);
                }
                default -> {
                    // recordError: RecordErrorRequest [exception, information, reason, fatal, ...]
                    List<?> request = (List<?>) args.get(0);
                    core.reporter.writeReport(request.get(2) == null ? (String) request.get(0)
                            : request.get(0) + ": " + request.get(2));
                    callback.success(UnitValue.INSTANCE);
                }
            }
        } catch (RuntimeException e) {
            callback.error(e);
        }
    }

    /** The Pigeon reply: [value] (a kotlin.Result box unwrapped, Unit as null), or the error's [code, message, details]. */
    private static ResultCallback answer(BasicMessageChannel.Reply<Object> reply) {
        return new ResultCallback() {
            @Override
            public void success(Object result) {
                Object value = result instanceof BooleanResult box ? box.value : result;
                reply.reply(Collections.singletonList(value instanceof UnitValue ? null : value));
            }

            @Override
            public void error(Throwable error) {
                reply.reply(ErrorReplies.wrapError(error));
            }
        };
    }

    /** The API's codec: CrashlyticsStackFrame (129) and RecordErrorRequest (130) are read as their field lists. */
    static final class Codec extends StandardMessageCodec {
        static final Codec INSTANCE = new Codec();

        @Override
        protected Object readValueOfType(byte type, ByteBuffer buffer) {
            return type == (byte) 129 || type == (byte) 130 ? readValue(buffer) : super.readValueOfType(type, buffer);
        }
    }
}
