// Stand-in for Flutter's MethodChannel: method calls and replies over a BinaryMessenger, encoded with StandardMethodCodec.
package io.flutter.plugin.common;

import android.util.Log;

import java.nio.ByteBuffer;

public class MethodChannel implements messaging.MethodCaller {
    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMethodCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public String getName() {
        return name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, (messaging.MethodResult) null);
    }

    @Override
    public void invokeMethod(String method, Object arguments, messaging.MethodResult callback) {
        messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
                callback == null ? null : reply -> {
                    if (reply == null) {
                        callback.notImplemented();
                        return;
                    }
                    try {
                        callback.success(codec.decodeEnvelope(reply));
                    } catch (FlutterException e) {
                        callback.error(e.code, e.getMessage(), e.details);
                    }
                });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            try {
                handler.onMethodCall(call, new Result() {
                    private boolean done;

                    @Override
                    public void success(Object result) {
                        if (done) {
                            throw new IllegalStateException("Reply already submitted");
                        }
                        done = true;
                        reply.reply(codec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        if (done) {
                            throw new IllegalStateException("Reply already submitted");
                        }
                        done = true;
                        reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        if (done) {
                            throw new IllegalStateException("Reply already submitted");
                        }
                        done = true;
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                // The stack trace goes into the error details in this stub; Flutter sends it in a
                // separate stack-trace field of the error envelope and leaves details null.
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }

    /** Also the result under its shortened name d5.o_2 (c = success, b = error). */
    public interface Result extends messaging.MethodResult, d5.o_2 {
        @Override
        default void c(Object result) {
            success(result);
        }

        @Override
        default void b(String errorCode, String errorMessage, Object errorDetails) {
            error(errorCode, errorMessage, errorDetails);
        }
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
