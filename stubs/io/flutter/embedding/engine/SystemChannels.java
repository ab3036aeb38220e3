// Stand-in for the Flutter engine's own side of its system channels (lifecycle, key events, text input), driven by the activity as FlutterActivity's delegate, KeyboardManager and TextInputPlugin drive them.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import app.lifecycle.LifecycleBridge;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import plugin.bridge.MultiCallback;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;
import states.LifecycleState;

/**
 * The lifecycle channel (app.lifecycle.LifecycleBridge) follows the activity: resumed, inactive on pause, paused on
 * stop, detached on destroy. Each key event goes first to Dart on flutter/keyevent; its reply (MultiCallback's
 * handleKeyReply) says whether Dart handled it, and an unhandled delete key edits the text-input client's text with
 * emoji2's emoji-aware delete (app.camera.CameraUseCaseFactory), then sends the new state. flutter/textinput is
 * encoded with the standard method codec here, as the example host sends it (the real engine uses JSON).
 */
public final class SystemChannels implements FlutterPlugin, ActivityAware, Application.ActivityLifecycleCallbacks {
    private LifecycleBridge lifecycle;
    private BasicMessageChannel<Object> keyEvents;
    private MethodChannel textInput;
    private Activity activity;
    private int client = -1;
    private SpannableStringBuilder editable;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        lifecycle = new LifecycleBridge(binding.binaryMessenger);
        keyEvents = new BasicMessageChannel<>(binding.binaryMessenger, "flutter/keyevent", JSONMessageCodec.INSTANCE);
        textInput = new MethodChannel(binding.binaryMessenger, "flutter/textinput");
        textInput.setMethodCallHandler((call, result) -> {
            switch (call.method) {
                case "TextInput.setClient":
                    client = ((Number) ((List<?>) call.arguments).get(0)).intValue();
                    break;
                case "TextInput.clearClient":
                    client = -1;
                    break;
                case "TextInput.setEditingState": {
                    Map<?, ?> state = (Map<?, ?>) call.arguments;
                    editable = new SpannableStringBuilder((String) state.get("text"));
                    Selection.setSelection(editable, ((Number) state.get("selectionBase")).intValue(),
                            ((Number) state.get("selectionExtent")).intValue());
                    app.span.EmojiProcessor.process(editable);
                    break;
                }
                // Other text-input methods that Flutter's TextInputPlugin handles, such as
                // TextInput.show and TextInput.hide, answer notImplemented here.
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        textInput.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
        activity.registerActivityLifecycleCallbacks(this);
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).keyHandler = this::sendKeyEvent;
        }
    }

    @Override
    public void onDetachedFromActivity() {
        activity.unregisterActivityLifecycleCallbacks(this);
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).keyHandler = null;
        }
        activity = null;
    }

    /** Sends the key event to Dart; when Dart leaves it unhandled, the text input takes it. */
    private boolean sendKeyEvent(KeyEvent event) {
        // This message carries only some of the fields that Flutter's KeyEventChannel sends, which
        // also include flags, source and device id among others.
        Map<String, Object> message = new HashMap<>();
        message.put("type", event.getAction() == KeyEvent.ACTION_UP ? "keyup" : "keydown");
        message.put("keymap", "android");
        message.put("keyCode", event.getKeyCode());
        message.put("scanCode", event.getScanCode());
        message.put("metaState", event.getMetaState());
        message.put("codePoint", event.getUnicodeChar());
        message.put("repeatCount", event.getRepeatCount());
        MultiCallback replyHandler = new MultiCallback(0, new MultiCallback(0, (app.lifecycle.WakelockState) handled -> {
            if (!handled) {
                unhandledKey(event);
            }
        }));
        keyEvents.send(new JSONObject(message), replyHandler::handleKeyReply);
        return true;
    }

    private void unhandledKey(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_DEL || client < 0 || editable == null) {
            return;
        }
        app.input.EditBatch batch = new app.input.EditBatch() {
            @Override
            public boolean beginBatchEdit() {
                return true;
            }

            @Override
            public boolean endBatchEdit() {
                return true;
            }
        };
        if (!app.camera.CameraUseCaseFactory.deleteSpansInSelection(batch, editable, 1, 0, false)) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start == end && start > 0) {
                start = Character.offsetByCodePoints(editable, start, -1);
            }
            editable.delete(Math.min(start, end), Math.max(start, end));
        }
        Map<String, Object> state = new HashMap<>();
        state.put("text", editable.toString());
        state.put("selectionBase", Selection.getSelectionStart(editable));
        state.put("selectionExtent", Selection.getSelectionEnd(editable));
        // The composing range is always reported as none here, whereas Flutter's TextInputPlugin
        // reports the editable's actual composing region.
        state.put("composingBase", -1);
        state.put("composingExtent", -1);
        textInput.invokeMethod("TextInputClient.updateEditingState", List.of(client, state));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lifecycle.setLifecycleState(LifecycleState.RESUMED, lifecycle.visible);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        lifecycle.setLifecycleState(LifecycleState.INACTIVE, lifecycle.visible);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        lifecycle.setLifecycleState(LifecycleState.PAUSED, lifecycle.visible);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        lifecycle.setLifecycleState(LifecycleState.DETACHED, lifecycle.visible);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
