package app.dispatch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.List;
import plugin.ResultCallback;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * The barcode scanner plugin (mobile_scanner): its method calls (state, request, start, stop) on the
 * method channel, barcode events and errors on the event channel, device orientations on their own.
 */
public class MobileScannerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    static final String NAME = "dev.steenbakker.mobile_scanner/scanner/";

    private final BarcodeScanner scanner = new BarcodeScanner();
    private final ErrorHandler events = new ErrorHandler();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MethodChannel methods;
    private EventChannel orientationEvents;
    private ScreenOrientationListener orientation;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        methods = new MethodChannel(binding.binaryMessenger, NAME + "method");
        methods.setMethodCallHandler(this);
        new EventChannel(binding.binaryMessenger, NAME + "event").setStreamHandler(events);
        orientationEvents = new EventChannel(binding.binaryMessenger, NAME + "deviceOrientation");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        scanner.stop();
        methods.setMethodCallHandler(null);
        new EventChannel(binding.binaryMessenger, NAME + "event").setStreamHandler(null);
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        context = activity;
        // Orientation events: each change of the display's rotation goes to Dart.
        orientation = new ScreenOrientationListener(activity);
        orientationEvents.setStreamHandler(orientation);
        activity.getSystemService(DisplayManager.class).registerDisplayListener(orientation.getCallback(), main);
    }

    @Override
    public void onDetachedFromActivity() {
        scanner.stop();
        orientationEvents.setStreamHandler(null);
        context.getSystemService(DisplayManager.class).unregisterDisplayListener(orientation.getCallback());
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        ResultCallback reply = new ResultCallback() {
            @Override
            public void success(Object value) {
                result.success(value);
            }

            @Override
            public void error(String code, String message, Object details) {
                result.error(code, message, details);
            }
        };
        switch (call.method) {
            case "state":
                // 1 = authorized, 0 = not yet asked (the host has no permission dialog to answer).
                result.success(cameraGranted() ? 1 : 0);
                break;
            case "request":
                new app.config.TaggedAdapter(0, replies.PendingReply.of(result))
                        .onCaptureUnknown(cameraGranted() ? null : "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
                break;
            case "start":
                start(call, reply);
                break;
            case "stop":
                scanner.stop();
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    private void start(MethodCall call, ResultCallback reply) {
        Integer facing = call.argument("facing");
        List<Integer> formats = call.argument("formats");
        int mask = 0;
        if (formats != null) {
            for (Integer format : formats) {
                mask |= format;
            }
        }
        String natural = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscapeLeft" : "portraitUp";
        try {
            model.CameraState state = scanner.start(mask == 0 ? null : new BarcodeScannerOptions(mask),
                    facing == null ? 1 : facing, natural);
            main.post(new DispatchRunnable(4, reply, state));
        } catch (Exception e) {
            main.post(new DispatchRunnable(5, e, reply));
        }
    }

    private boolean cameraGranted() {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
