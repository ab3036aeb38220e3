/*
 * Handles one save at a time through a shared delegate object. onMethodCall checks for an activity
 * and a free delegate, fills the delegate with the request and its pending result, and opens the
 * system's create-document screen under SAVE_FILE_CODE. The screen's answer comes back through
 * onActivityResult, which only a FlutterActivity forwards here. There, a chosen URI starts the
 * write coroutine with the delegate, and any other outcome passes null to the delegate. Calls need
 * an attached activity, so a save made before onAttachedToActivity fails with no_activity.
 */
package com.mr.flutter.plugin.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * file_picker's "save": asks the user where to save (ACTION_CREATE_DOCUMENT), then writes the given bytes there
 * (SuspendLambdaImpl case 7, on the IO dispatcher) and replies the saved file's path; null when the user cancels. The
 * reply is posted to the main thread (E4.j_2, PrintTaskRunnable kind 5).
 */
public final class FilePickerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {
    private static final String CHANNEL = "miguelruivo.flutter.plugins.filepicker";
    /** The save dialog's request code. */
    static final int SAVE_FILE_CODE = 0x6d44;

    /**
     * The delegate carries one save from the method call to the activity result: activity, file
     * name, MIME type, bytes and the pending reply.
     */
    private final E4.c_2 delegate = new E4.c_2();
    private MethodChannel channel;
    private Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.binaryMessenger, CHANNEL);
        // The handler is set at engine attach, before any activity may exist; onMethodCall answers
        // such early calls with no_activity.
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
        // Activity results reach onActivityResult only when the activity is a FlutterActivity and
        // has registered this listener.
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).addActivityResultListener(this);
        }
    }

    @Override
    public void onDetachedFromActivity() {
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).removeActivityResultListener(this);
        }
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"save".equals(call.method)) {
            result.notImplemented();
            return;
        }
        if (activity == null) {
            result.error("no_activity", "file picker plugin requires a foreground activity", null);
            return;
        }
        // A save still in progress makes a new call fail with already_active, rather than
        // overwrite the delegate's fields.
        if (delegate.pendingResult != null) {
            result.error("already_active", "File picker is already active", null);
            return;
        }
        Map<?, ?> arguments = (Map<?, ?>) call.arguments;
        delegate.X = activity;
        delegate.n0 = (String) arguments.get("fileName");
        delegate.o0 = mimeType((String) arguments.get("fileType"));
        delegate.m0 = (byte[]) arguments.get("bytes");
        // The pending reply is stored before the picker opens, so the check above blocks a second
        // save until this one finishes.
        delegate.pendingResult = new E4.j_2(result);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType(delegate.o0);
        // With a null or empty name the picker chooses its own title.
        if (delegate.n0 != null && !delegate.n0.isEmpty()) {
            intent.putExtra(Intent.EXTRA_TITLE, delegate.n0);
        }
        String initialDirectory = (String) arguments.get("initialDirectory");
        if (initialDirectory != null && !initialDirectory.isEmpty()) {
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(initialDirectory));
        }
        activity.startActivityForResult(intent, SAVE_FILE_CODE);
    }

    /** The Dart FileType's name as a MIME type ("any", "custom" and the rest: any type). */
    private static String mimeType(String fileType) {
        if ("image".equals(fileType) || "video".equals(fileType) || "audio".equals(fileType)) {
            return fileType + "/*";
        }
        return "*/*";
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false leaves other request codes to the activity's other listeners.
        if (requestCode != SAVE_FILE_CODE) {
            return false;
        }
        // Writing needs RESULT_OK and a URI; a dismissed dialog fails this check.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The write runs in a new coroutine scope on the IO dispatcher, so the file I/O stays
            // off the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) new camera.SuspendLambdaImpl(delegate, data.getData(), (G5.d_2) null, 7));
        } else {
            // A cancelled or empty result passes null to the delegate.
            delegate.c(null);
        }
        // Returning true marks this request's result as handled.
        return true;
    }
}
