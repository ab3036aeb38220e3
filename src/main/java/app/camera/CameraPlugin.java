// The camera plugin's start: its Pigeon host API (CameraInterface: permissions, camera, preview texture, photo, filter,
// EXIF location, zoom, image stream; AnalysisImageUtils.bgra8888toJpeg) and its image and orientation event channels.
package app.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.ImageCapture;
import app.camera.capture.CallbackDispatch;
import app.camera.capture.CameraXState;
import app.camera.capture.CaptureRequestState;
import app.camera.capture.CaptureSink;
import app.camera.capture.ContinuationResumer;
import app.camera.capture.ImageCaptureHandler;
import app.camera.capture.ImageFormat;
import app.camera.capture.OrientationStreamListener;
import app.camera.capture.PhotoSaveCoroutineKt;
import app.camera.capture.PigeonSensor;
import app.camera.capture.SensorPosition;
import app.channel.ChannelModule;
import app.dispatch.CameraSession;
import app.dispatch.ScreenOrientationListener;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.TextureRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import plugin.bridge.MultiCallback;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * Answers each Pigeon host call on its own message channel, keeps the shared capture and analysis
 * state between calls, and bridges Android's permission callback back into the suspended
 * permission request.
 */
public final class CameraPlugin implements FlutterPlugin, ActivityAware, PluginRegistry.RequestPermissionsResultListener {
    /**
     * Each host method listens on this prefix plus its name, so "setZoom" is served on
     * "dev.flutter.pigeon.camerawesome.CameraInterface.setZoom".
     */
    private static final String API = "dev.flutter.pigeon.camerawesome.CameraInterface.";
    /**
     * Permission results carrying any other request code are passed over by
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST = 550;
    /** camerawesome's noneFilter: the identity colour matrix. */
    private static final List<Object> IDENTITY = Arrays.asList(1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0,
            0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0);

    /**
     * One codec instance serves every host channel and the bgra8888toJpeg channel.
     */
    private final ChannelModule codec = new ChannelModule();
    private final StandInCamera camera = new StandInCamera();
    private final TextureRegistry textures = new FlutterRenderer();
    /**
     * Shared by the setFilter, setExifPreferences and takePhoto handlers and by the activity
     * callbacks, which keep the current activity in its Z field.
     */
    private final CaptureRequestState state = new CaptureRequestState(new CameraXState());
    private final ImageCaptureHandler images = new ImageCaptureHandler();
    private final ZoomHolder zoom = new ZoomHolder();
    private FlutterPluginBinding binding;
    private ScreenOrientationListener orientation;
    /** The suspended permission request, resumed with what the user granted; null while none is open. */
    private ContinuationResumer asking;

    public CameraPlugin() {
        state.s0 = IDENTITY;
        state.orientationListener = new OrientationStreamListener();
        zoom.session = new CameraSession();
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        this.binding = binding;
        state.m0 = new n2.i(binding.applicationContext);
        // The binding must be stored before any handler is registered, because handle reads its
        // binary messenger.
        handle("requestPermissions", this::requestPermissions);
        handle("setupCamera", (args, reply) -> {
            // Only the first setupCamera call adds a capture and a back sensor; repeated calls
            // leave the lists as they are.
            if (state.cameraState.imageCaptures.isEmpty()) {
                state.cameraState.imageCaptures.add(new ImageCapture());
                state.cameraState.sensors.add(new PigeonSensor(SensorPosition.BACK));
            }
            zoom.session.camera = () -> (N.c_2) ratio -> null;
            ok(reply, true);
        });
        handle("getPreviewTextureId", (args, reply) -> {
            TextureRegistry.SurfaceProducer producer = textures.createSurfaceProducer();
            camera.startPreview(new MultiCallback(zoom.session, producer)::provideSurface);
            // The texture id is sent as a double.
            ok(reply, (double) producer.id());
        });
        handle("setZoom", (args, reply) ->
                ok(reply, new MultiCallback(0, zoom).setZoom(((Number) args.get(0)).floatValue())));
        handle("setFilter", (args, reply) -> {
            state.r0 = (List<Object>) args.get(0);
            ok(reply, null);
        });
        handle("setExifPreferences", (args, reply) -> {
            // The preference is true only when the first element of the first argument is
            // Boolean.TRUE; null or any other value turns it off.
            state.n0.a = Boolean.TRUE.equals(((List<?>) args.get(0)).get(0));
            ok(reply, true);
        });
        handle("takePhoto", (args, reply) -> {
            // Each sensor is paired with the path at the same index of the second argument, in
            // sensor order. A repeated sensor keeps its later path, and a shorter path list
            // throws, which handle turns into an error reply.
            Map<Object, String> paths = new LinkedHashMap<>();
            List<?> sensors = (List<?>) args.get(0);
            for (int i = 0; i < sensors.size(); i++) {
                paths.put(sensors.get(i), (String) ((List<?>) args.get(1)).get(i));
            }
            // With the unconfined dispatcher, saveAll starts on the channel's thread until its
            // first suspension. Dart is answered through CaptureSink when saveAll reports, not
            // when this handler returns.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined(),
                    CoroutineStart.DEFAULT, (scope, continuation) ->
                            PhotoSaveCoroutineKt.saveAll(paths, state, new CaptureSink(reply::reply), continuation));
        });
        handle("setupImageAnalysisStream", (args, reply) -> {
            images.format = format((String) args.get(0));
            images.targetRate = (Number) args.get(2);
            // The stream starts at once only when the fourth argument is Boolean.TRUE; otherwise
            // it waits for a startAnalysis call.
            if (Boolean.TRUE.equals(args.get(3))) {
                camera.startAnalysis(new MultiCallback(3, images), 100);
            }
            ok(reply, null);
        });
        handle("startAnalysis", (args, reply) -> {
            camera.startAnalysis(new MultiCallback(3, images), 100);
            ok(reply, null);
        });
        handle("stopAnalysis", (args, reply) -> {
            camera.stopAnalysis();
            ok(reply, null);
        });
        new BasicMessageChannel<>(binding.binaryMessenger, "dev.flutter.pigeon.camerawesome.AnalysisImageUtils.bgra8888toJpeg", codec)
                .setMessageHandler(new camera.ImageCodec(5));
        new EventChannel(binding.binaryMessenger, "camerawesome/images").setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // Analysis images reach Dart only while a listener is attached; onCancel drops the
                // sink again.
                images.completer = (app.channel.Completer) events;
            }

            @Override
            public void onCancel(Object arguments) {
                images.completer = null;
            }
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        camera.stopAnalysis();
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        // requestPermissions and onDetachedFromActivity both depend on this activity being set
        // here.
        state.Z = activity;
        if (activity instanceof FlutterActivity) {
            ((FlutterActivity) activity).addRequestPermissionsResultListener(this);
        }
        orientation = new ScreenOrientationListener(activity);
        new EventChannel(binding.binaryMessenger, "camerawesome/orientation").setStreamHandler(orientation);
        // The listener is registered on the main looper and removed with the same callback in
        // onDetachedFromActivity.
        activity.getSystemService(DisplayManager.class).registerDisplayListener(orientation.getCallback(), new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onDetachedFromActivity() {
        // This reads state.Z, so it has to run before the activity is cleared below.
        state.Z.getSystemService(DisplayManager.class).unregisterDisplayListener(orientation.getCallback());
        if (state.Z instanceof FlutterActivity) {
            ((FlutterActivity) state.Z).removeRequestPermissionsResultListener(this);
        }
        state.Z = null;
    }

    private interface Handled {
        void handle(List<Object> args, BasicMessageChannel.Reply<Object> reply);
    }

    @SuppressWarnings("unchecked")
    private void handle(String method, Handled handled) {
        // A null message becomes an empty argument list. Any RuntimeException from a handler, such
        // as a bad cast or a missing argument, is answered as a Failure instead of propagating.
        new BasicMessageChannel<>(binding.binaryMessenger, API + method, codec).setMessageHandler((message, reply) -> {
            try {
                handled.handle(message == null ? Collections.emptyList() : (List<Object>) message, reply);
            } catch (RuntimeException e) {
                reply.reply(errors.Failure.of(e));
            }
        });
    }

    private static void ok(BasicMessageChannel.Reply<Object> reply, Object value) {
        // A successful answer is the value wrapped in a one-element list.
        reply.reply(Collections.singletonList(value));
    }

    private boolean granted(String permission) {
        return binding.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the activity for the camera (and location, to tag photos) where not granted yet and suspends until the
     * user's answer; then replies with the granted ones (those granted before plus those the user granted: CallbackDispatch
     * 0), named by ContinuationHandler 4. With everything granted (or no activity to ask) it replies at once.
     */
    private void requestPermissions(List<Object> args, BasicMessageChannel.Reply<Object> reply) {
        List<String> wanted = new ArrayList<>(List.of(Manifest.permission.CAMERA));
        if (Boolean.TRUE.equals(args.get(0))) {
            wanted.addAll(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        }
        ArrayList<String> granted = new ArrayList<>();
        List<String> asked = new ArrayList<>();
        // Example: camera granted but location not gives granted [CAMERA] and asked
        // [ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION].
        for (String permission : wanted) {
            (granted(permission) ? granted : asked).add(permission);
        }
        CallbackDispatch answer = new CallbackDispatch(0, new camera.ContinuationHandler(4, new capture.CaptureCallback(reply::reply)), granted);
        // With nothing to ask or no activity, the answer goes out at once with no newly granted
        // permissions, so Dart gets only those granted before.
        if (asked.isEmpty() || state.Z == null) {
            answer.invoke(List.of());
            return;
        }
        G5.k_2 request = new G5.k_2(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object grantedNow) {
                answer.invoke(grantedNow);
            }
        });
        // This is stored before the request is sent, so onRequestPermissionsResult can find the
        // open request.
        asking = new ContinuationResumer(request);
        state.Z.requestPermissions(asked.toArray(new String[0]), PERMISSIONS_REQUEST);
        // When getOrThrow returns something other than COROUTINE_SUSPENDED, that value is the
        // answer and is passed on here; otherwise the answer arrives later through resumeWith
        // above.
        Object grantedNow = request.getOrThrow();
        if (grantedNow != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            answer.invoke(grantedNow);
        }
    }

    /** The user's answer to the open permission request resumes it with the permissions granted. */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returning false leaves results for other request codes, or results arriving with no open
        // request, to other listeners.
        if (requestCode != PERMISSIONS_REQUEST || asking == null) {
            return false;
        }
        List<String> grantedNow = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Example: permissions [FINE, COARSE] with results [GRANTED, DENIED] give grantedNow
        // [FINE] and denied [COARSE].
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? grantedNow : denied).add(permissions[i]);
        }
        ContinuationResumer resumer = asking;
        // The open request is cleared before it is resumed, so a second result for the same code
        // is ignored.
        asking = null;
        resumer.invoke(grantedNow, denied);
        return true;
    }

    /** The image stream's format as Dart names it (camerawesome's InputAnalysisImageFormat) or by its enum name. */
    private static ImageFormat format(String name) {
        switch (name) {
            case "jpeg":
                return ImageFormat.JPEG;
            case "yuv_420":
                return ImageFormat.YUV_420_888;
            case "nv21":
                return ImageFormat.NV21;
            case "bgra8888":
                return ImageFormat.RGBA_8888;
            default:
                // A name that matches no constant, or a null name, throws.
                // setupImageAnalysisStream then answers with an error through handle.
                return ImageFormat.valueOf(name);
        }
    }
}
