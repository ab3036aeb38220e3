/*
 * Registers one Pigeon message channel for each picker method when attached to the engine. Every
 * channel gets a FilePickerHandler that shares the same TaggedDelegate, and detaching from the
 * engine clears those handlers again. Attaching to an activity wraps it in an ActivityAccessImpl,
 * routes the FlutterActivity's results into that wrapper, and then publishes the wrapper through
 * the delegate. Detaching from the activity undoes both steps, so handlers can only reach an
 * activity between the two calls.
 */
package dev.flutter.packages.file_selector_android;

import android.app.Activity;

import app.delegate.TaggedDelegate;
import app.filepicker.FilePickerHandler;
import files.FileSelectorCodec;
import host.ActivityAccessImpl;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.PluginRegistry;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/** file_selector_android: openFile, openFiles and getDirectoryPath, each answered by a FilePickerHandler through the picker activity. */
public final class FileSelectorAndroidPlugin implements FlutterPlugin, ActivityAware {
    /**
     * Each channel name is this prefix plus a method name, for example the prefix followed by
     * "openFile".
     */
    private static final String API = "dev.flutter.pigeon.file_selector_android.FileSelectorApi.";
    /**
     * The index in this array becomes the FilePickerHandler kind: 0 openFile, 1 openFiles, 2
     * getDirectoryPath. Reordering it hands channels the wrong handler.
     */
    private static final String[] METHODS = {"openFile", "openFiles", "getDirectoryPath"};

    /** Holds the activity access while an activity is attached (null otherwise: picks then fail with "No activity is available."). */
    private final TaggedDelegate delegate = new TaggedDelegate(0, (Object) null);
    private Activity activity;
    /**
     * Kept so that onDetachedFromActivity removes the very listener object that was added, since a
     * fresh method reference would be a different object.
     */
    private PluginRegistry.ActivityResultListener results;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        for (int kind = 0; kind < METHODS.length; kind++) {
            new BasicMessageChannel<Object>(binding.binaryMessenger, API + METHODS[kind], FileSelectorCodec.INSTANCE)
                    .setMessageHandler(new FilePickerHandler(delegate, kind));
        }
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        for (String method : METHODS) {
            new BasicMessageChannel<Object>(binding.binaryMessenger, API + method, FileSelectorCodec.INSTANCE).setMessageHandler(null);
        }
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        ActivityAccessImpl access = new ActivityAccessImpl(activity);
        this.activity = activity;
        // Bound to this access, so results reach the listeners that picks register on it.
        results = access::onActivityResult;
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).addActivityResultListener(results);
        }
        // Published only after the result listener is in place, so a pick that sees the access
        // already gets its results routed.
        delegate.setValue(access);
    }

    @Override
    public void onDetachedFromActivity() {
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).removeActivityResultListener(results);
        }
        activity = null;
        // Handlers reading the delegate from here on no longer get the detached activity.
        delegate.setValue(null);
    }
}
