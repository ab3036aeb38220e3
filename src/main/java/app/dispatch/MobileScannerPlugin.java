/*
 * Connects the mobile_scanner Dart channels to a BarcodeScanner. Engine attach creates the method,
 * event and orientation channels under NAME. Activity attach then installs the orientation
 * listener and the permission listener, so it must follow engine attach, because orientationEvents
 * is set there. Method calls arrive on the main thread. Camera frames are analysed through the
 * consumer that start passes to the scanner, and every reply or event is posted back through main.
 * A permission request stays in asking until onRequestPermissionsResult answers it.
 */
package app.dispatch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import plugin.ResultCallback;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * The barcode scanner plugin (mobile_scanner): its method calls (state, request, start, stop, analyzeImage) on
 * the method channel, barcode events and errors on the event channel, device orientations on their own.
 */
public class MobileScannerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
        PluginRegistry.RequestPermissionsResultListener {
    static final String NAME = "dev.steenbakker.mobile_scanner/scanner/";
    /**
     * Only permission results carrying this request code are treated as answers to asking.
     */
    private static final int PERMISSION_REQUEST = 0x0786;

    private final BarcodeScanner scanner = new BarcodeScanner();
    private final ErrorHandler events = new ErrorHandler();
    /**
     * Frame analysis does not run on the main thread, so replies and event-sink calls are posted
     * here.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private MethodChannel methods;
    private EventChannel orientationEvents;
    private ScreenOrientationListener orientation;
    /** The raw values of the last barcodes the camera's frames gave (start's speed 0: no duplicates). */
    private List<String> lastScanned;
    /** The answer to the open camera permission request (onCaptureUnknown); null while none is open. */
    private app.config.TaggedAdapter asking;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        // This is the application context until an activity attaches and replaces it. A permission
        // request needs an Activity, so "request" is denied until then.
        context = binding.applicationContext;
        methods = new MethodChannel(binding.binaryMessenger, NAME + "method");
        methods.setMethodCallHandler(this);
        new EventChannel(binding.binaryMessenger, NAME + "event").setStreamHandler(events);
        // The handler is set only in onAttachedToActivity, because the listener needs the
        // activity.
        orientationEvents = new EventChannel(binding.binaryMessenger, NAME + "deviceOrientation");
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        scanner.stop();
        methods.setMethodCallHandler(null);
        // Handlers are registered on the messenger by channel name, so a fresh EventChannel with
        // the same name clears the one set at attach.
        new EventChannel(binding.binaryMessenger, NAME + "event").setStreamHandler(null);
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        context = activity;
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).addRequestPermissionsResultListener(this);
        }
        // Orientation events: each change of the display's rotation goes to Dart.
        orientation = new ScreenOrientationListener(activity);
        orientationEvents.setStreamHandler(orientation);
        // The display listener's callbacks run on the main handler.
        activity.getSystemService(DisplayManager.class).registerDisplayListener(orientation.getCallback(), main);
    }

    @Override
    public void onDetachedFromActivity() {
        scanner.stop();
        orientationEvents.setStreamHandler(null);
        // This needs orientation from onAttachedToActivity; context is the attached activity here.
        context.getSystemService(DisplayManager.class).unregisterDisplayListener(orientation.getCallback());
        if (context instanceof FlutterActivity) {
            ((FlutterActivity) context).removeRequestPermissionsResultListener(this);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Adapts the channel's Result to the ResultCallback that start and analyzeImage hand on to
        // DispatchRunnable and the scanner.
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
                // 1 = authorized, 0 = not granted (yet).
                result.success(cameraGranted() ? 1 : 0);
                break;
            case "request":
                // Granted: true at once; else the activity asks the user, whose answer replies (one request at a time).
                app.config.TaggedAdapter answer = new app.config.TaggedAdapter(0, replies.PendingReply.of(result));
                // Three cases answer at once: granted replies with no error, an open request
                // replies PENDING (the first one stays in asking), and a non-Activity context
                // replies DENIED.
                if (cameraGranted() || asking != null || !(context instanceof Activity)) {
                    answer.onCaptureUnknown(cameraGranted() ? null : asking != null
                            ? "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING" : "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
                } else {
                    // This is kept until onRequestPermissionsResult answers it; one request is
                    // open at a time.
                    asking = answer;
                    ((Activity) context).requestPermissions(new String[] {Manifest.permission.CAMERA}, PERMISSION_REQUEST);
                }
                break;
            case "start":
                start(call, reply);
                break;
            case "stop":
                scanner.stop();
                result.success(null);
                break;
            case "analyzeImage":
                analyzeImage(call, reply);
                break;
            default:
                result.notImplemented();
        }
    }

    private void start(MethodCall call, ResultCallback reply) {
        Integer facing = call.argument("facing");
        // Only speed 0 turns on duplicate suppression; null or any other value leaves it off.
        Integer speed = call.argument("speed");
        // The timeout becomes the delay between frames; null gives 250 ms.
        Integer timeout = call.argument("timeout");
        String natural = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscapeLeft" : "portraitUp";
        try {
            // Reset so that the first barcodes after a new start are never dropped as duplicates.
            lastScanned = null;
            model.CameraState state = scanner.start(options(call), facing == null ? 1 : facing, natural,
                    timeout == null ? 250 : timeout, frame -> analyzeFrame(frame, speed != null && speed == 0));
            // Kind 4 replies with the camera state. Kind 5 replies with the exception from
            // scanner.start, such as already started, no camera, or open failure.
            main.post(new DispatchRunnable(4, reply, state));
        } catch (Exception e) {
            main.post(new DispatchRunnable(5, e, reply));
        }
    }

    /** The scanner's options for the call's formats (ML Kit's FORMAT_* bits); null: all formats. */
    private static BarcodeScannerOptions options(MethodCall call) {
        List<Integer> formats = call.argument("formats");
        // The format bits are ORed together; for example, [1, 2] gives 3. A null list, an empty
        // list or only zeros gives 0, and so null options.
        int mask = 0;
        if (formats != null) {
            for (Integer format : formats) {
                mask |= format;
            }
        }
        return mask == 0 ? null : new BarcodeScannerOptions(mask);
    }

    /** A camera frame (camera thread): its barcodes are a barcode event; a failure a barcode error (kind 0). */
    private void analyzeFrame(InputImage frame, boolean noDuplicates) {
        // Read once because stop can null the field between frames; a frame arriving after stop is
        // ignored.
        com.google.mlkit.vision.barcode.BarcodeScanner reader = scanner.scanner;
        if (reader == null) {
            return;
        }
        reader.process(frame).a(whenDone(task -> {
            if (!task.succeeded()) {
                // Kind 0 sends the failure message to the barcode event stream.
                main.post(new DispatchRunnable(0, events, message(task.error())));
                return;
            }
            List<Object> data = data(task.result());
            List<String> values = new ArrayList<>();
            for (Barcode barcode : (List<Barcode>) task.result()) {
                values.add(barcode.getRawValue());
            }
            // Sorting makes the same set of codes in a different order count as a duplicate; for
            // example, [b, a] and [a, b] both become [a, b].
            values.sort(null);
            // An empty result returns before lastScanned is updated. So a code that is seen, lost
            // for some frames and seen again is still suppressed when duplicates are off.
            if (data.isEmpty() || (noDuplicates && values.equals(lastScanned))) {
                return;
            }
            lastScanned = values;
            main.post(() -> {
                // The sink is checked when the post runs, since Dart may cancel the stream in
                // between.
                if (events.eventSink != null) {
                    events.eventSink.success(kotlin.collections.MapsKt.mapOf(
                            new kotlin.Pair("name", "barcode"), new kotlin.Pair("data", data)));
                }
            });
        }));
    }

    /** analyzeImage: the barcodes of the image file at filePath answer the pending result (kind 2; failed: kind 3). */
    private void analyzeImage(MethodCall call, ResultCallback reply) {
        // Set before any work so that DispatchRunnable kinds 2 and 3, given the scanner, can
        // answer this call.
        scanner.pendingResult = reply;
        try {
            // An unreadable file throws IOException here, which is answered through kind 3.
            InputImage image = InputImage.fromFilePath(context, Uri.fromFile(new File((String) call.argument("filePath"))));
            // Each image gets its own scanner, separate from the camera's, built with this call's
            // formats.
            com.google.mlkit.vision.barcode.BarcodeScanner reader = (com.google.mlkit.vision.barcode.BarcodeScanner)
                    new camera.RequestPruner(1, null, null, "barcodeScannerFactory", "", 0, 0, 11).h(options(call));
            // The scanner is closed once it is done (MultiCallback kind 16).
            reader.process(image).a(new plugin.bridge.MultiCallback(16, reader)).a(whenDone(task -> main.post(
                    task.succeeded() ? new DispatchRunnable(2, scanner, data(task.result()))
                            : new DispatchRunnable(3, scanner, message(task.error())))));
        } catch (IOException e) {
            main.post(new DispatchRunnable(3, scanner, message(e)));
        }
    }

    /** The barcodes as Dart reads them: format and rawValue of each. */
    private static List<Object> data(Object barcodes) {
        List<Object> data = new ArrayList<>();
        for (Barcode barcode : (List<Barcode>) barcodes) {
            data.add(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("format", barcode.getFormat()),
                    new kotlin.Pair("rawValue", barcode.getRawValue())));
        }
        return data;
    }

    private static String message(Exception e) {
        // Falls back to toString when the exception has no message.
        return e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
    }

    /** A task's OnCompleteListener running action. */
    private static app.camera.TaskListener whenDone(Consumer<N2.u_2> action) {
        return new app.camera.TaskListener() {
            @Override
            public void onComplete(N2.u_2 task) {
                action.accept(task);
            }

            @Override
            public Object then(N2.u_2 task) {
                return null;
            }
        };
    }

    /** The user's answer to the open camera permission request: true when granted, false when denied. */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false leaves results for other request codes, or with nothing pending, to
        // other listeners.
        if (requestCode != PERMISSION_REQUEST || asking == null) {
            return false;
        }
        app.config.TaggedAdapter answer = asking;
        // Cleared before answering so that a new request can start.
        asking = null;
        // An empty grantResults array, as when the dialog is dismissed, counts as denied.
        answer.onCaptureUnknown(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ? null : "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
        return true;
    }

    private boolean cameraGranted() {
        // Checked against the current context, the application or the attached activity.
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
