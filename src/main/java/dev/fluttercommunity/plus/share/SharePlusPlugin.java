/*
 * Serves the share method channel and, while an activity is attached, listens to that activity's
 * results. A share call replaces the ShareState, clears the last chosen component and builds the
 * chooser intent by blocking on the IO dispatcher. With an activity, it parks the channel Result
 * in the state and launches the chooser for ACTIVITY_CODE; onActivityResult later replies with the
 * component the receiver stored. Without an activity, it starts the chooser as a new task and
 * replies at once with a fixed marker string. Only one share can be waiting for a reply at a time.
 */
package dev.fluttercommunity.plus.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.camera.capture.CallbackDispatch;
import app.holder.CapturedValues;
import app.share.ShareState;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * share_plus: "share" builds the chooser (SuspendLambdaImpl case 12, copying the files on the IO dispatcher) and
 * starts the system share sheet; when the sheet closes it replies the target the user chose ("" when none). A failure
 * runs the failure step (CallbackDispatch kind 2) on the share's state.
 */
public final class SharePlusPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {
    private static final String CHANNEL = "dev.fluttercommunity.plus/share";
    /** The share sheet's request code. */
    static final int ACTIVITY_CODE = 0x5873;

    private MethodChannel channel;
    private Context context;
    private Activity activity;
    /**
     * A non-null pendingResult means a launched share sheet still owes its caller a reply.
     */
    private ShareState share = new ShareState();

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        channel = new MethodChannel(binding.binaryMessenger, CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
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
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!"share".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // This check runs on the previous state before it is replaced, so a second share is
        // refused instead of overwriting a Result that is still waiting.
        if (share.pendingResult != null) {
            result.error("Share callback error", "prior share-sheet did not call back, did you await it? Maybe use non-result variant", null);
            return;
        }
        share = new ShareState();
        Intent chooser;
        try {
            // Cleared before building, so a target picked in an earlier share cannot end up in
            // this reply.
            SharePlusPendingIntent.result = "";
            // runBlocking holds the calling thread until the chooser intent is ready, while the
            // building itself runs on the IO dispatcher.
            chooser = (Intent) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (Function2) new camera.SuspendLambdaImpl(new F3.g_2(context, activity), (Map<?, ?>) call.arguments, (G5.d_2) null, 12));
        } catch (Throwable e) {
            // The failure is wrapped as a Kotlin Result failure and passed to CallbackDispatch
            // kind 2 along with the fresh state and the channel Result; no sheet is launched.
            new CallbackDispatch(2, new CapturedValues(null, share), result).invoke(new C5.l_2(kotlin.ResultKt.createFailure(e)));
            return;
        }
        if (activity != null) {
            share.pendingResult = result;
            activity.startActivityForResult(chooser, ACTIVITY_CODE);
        } else {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // With no activity there is no result to wait for, so the reply is sent immediately.
            result.success("dev.fluttercommunity.plus/share/unavailable");
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or ones arriving when no share is waiting, return false
        // and are left to other listeners.
        if (requestCode != ACTIVITY_CODE || share.pendingResult == null) {
            return false;
        }
        share.done.set(true);
        ((MethodChannel.Result) share.pendingResult).success(SharePlusPendingIntent.result);
        // Clearing it lets the next share call through the pending check.
        share.pendingResult = null;
        return true;
    }
}
