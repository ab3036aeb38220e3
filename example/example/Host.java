package example;

import android.app.Activity;
import io.flutter.embedding.engine.EngineMessenger;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * Plays the Flutter engine and Dart inside Robolectric: attaches every plugin, sends each call on its channel encoded
 * as Dart would, and prints each decoded reply and each message that the plugins send back.
 *
 * Calls, one a line: {@code CHANNEL VALUE} sends VALUE (JSON, with {"#N": [...]} for a Pigeon class of type N and
 * {"#bytes": [...] or "text"} for bytes);
 * {@code call CHANNEL METHOD ARGS} invokes a method on a method channel; {@code listen CHANNEL ARGS} and
 * {@code cancel CHANNEL} start and end an event channel's stream; {@code wait MS} lets the main looper run for MS
 * milliseconds; {@code window} prints the activity window's flags; {@code restart}: the engine detaches every plugin and
 * attaches fresh ones (prints {@code restarted}); {@code pick [PATH...]}: the user's answer to the next
 * activity a plugin starts for a result (the files or folder at PATH, or a save target; none: cancelled);
 * {@code grant [PERMISSION...]}: the user's answer to the next permission request a plugin makes (those named granted, the
 * others denied; a request with none queued stays open, and its call's reply comes with the grant). The engine's
 * and the device's side: {@code resume} and {@code pause} the activity, {@code key NAME} presses a key (KEYCODE_NAME),
 * {@code network wifi|cellular|none} sets the active network, {@code rotate DEGREES} turns the display (0, 90, 180, 270),
 * {@code sensor TYPE [VALUES...]} adds a sensor of that
 * type and posts a reading, {@code webview open} opens a WebViewActivity and {@code webview} prints whether it finishes.
 * {@code answer CHANNEL METHOD VALUE}: Dart's answer (VALUE, as in calls) to the next call of METHOD that a plugin makes
 * on CHANNEL (otherwise Dart answers null). The device has a print service: the print spooler stand-in print.PrintSpooler.
 * Printed: {@code reply CHANNEL VALUE} (a method's: {@code reply CHANNEL METHOD success VALUE}, {@code ... error CODE
 * MESSAGE DETAILS} or {@code ... notImplemented}), {@code event CHANNEL VALUE} for what the plugins send to Dart (on an
 * event channel: the event, {@code error ...} or {@code end}; a method call: {@code METHOD ARGS}), {@code window flags 0x...},
 * {@code started INTENT} for each activity a plugin starts.
 */
public final class Host {
    private static final long REPLY_TIMEOUT_MS = 10_000;

    public final Activity activity = Robolectric.buildActivity(io.flutter.embedding.android.FlutterActivity.class).setup().get();
    public final List<String> printed = new ArrayList<>();
    private final EngineMessenger messenger = new EngineMessenger(this::fromPlatform);
    private final StandardMethodCodec methodCodec = new StandardMethodCodec(DartCodec.INSTANCE);
    private final Set<String> eventChannels = new HashSet<>();
    private final java.util.ArrayDeque<String[]> picks = new java.util.ArrayDeque<>();
    private final java.util.ArrayDeque<List<String>> grants = new java.util.ArrayDeque<>();
    /** The permission request that waits for the user's answer (a grant line), or null. */
    private org.robolectric.shadows.ShadowActivity.IntentForResult permissionRequest;
    private Activity webView;
    private final java.util.Map<String, Object> answers = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

    /** Every plugin of the build, as the engine's registrant lists them. */
    private static List<FlutterPlugin> plugins() {
        List<FlutterPlugin> plugins = new ArrayList<>();
        plugins.add(new wakelock.WakelockPlugin());
        plugins.add(new devices.android.DevicesPlugin());
        plugins.add(new app.print.PrintingPlugin());
        plugins.add(new dev.flutter.packages.file_selector_android.FileSelectorAndroidPlugin());
        plugins.add(new com.mr.flutter.plugin.filepicker.FilePickerPlugin());
        plugins.add(new dev.fluttercommunity.plus.share.SharePlusPlugin());
        plugins.add(new app.media.FileStreamPlugin());
        plugins.add(new app.dispatch.MobileScannerPlugin());
        plugins.add(new app.location.GeolocatorPlugin());
        plugins.add(new app.camera.CameraPlugin());
        plugins.add(new io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin());
        plugins.add(new io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin());
        plugins.add(new io.flutter.plugins.firebase.crashlytics.FlutterFirebaseCrashlyticsPlugin());
        plugins.add(new dev.fluttercommunity.plus.connectivity.ConnectivityPlugin());
        plugins.add(new dev.fluttercommunity.plus.sensors.SensorsPlugin());
        plugins.add(new io.flutter.plugins.urllauncher.UrlLauncherPlugin());
        plugins.add(new io.flutter.embedding.engine.SystemChannels());
        plugins.add(new io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin());
        plugins.add(new com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin());
        return plugins;
    }

    private final FlutterPluginBinding binding = new FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
    private List<FlutterPlugin> attached = List.of();

    public Host() {
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        // A print service (Robolectric has none): the activity's PrintManager hands its jobs to the print spooler stand-in.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).setSystemService(android.content.Context.PRINT_SERVICE,
                new android.print.PrintManager(activity, new print.PrintSpooler(activity), 0, 0));
        attach();
    }

    /** The engine's start: attaches a fresh instance of every plugin (and the activity to those that use one). */
    private void attach() {
        attached = plugins();
        for (FlutterPlugin plugin : attached) {
            plugin.onAttachedToEngine(binding);
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activity);
            }
        }
    }

    /** Runs one line of calls; returns what it printed. */
    public List<String> run(String line) throws Exception {
        int from = printed.size();
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) {
            return List.of();
        }
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("wait")) {
            settle(Long.parseLong(rest));
        } else if (parts[0].equals("call") || parts[0].equals("listen") || parts[0].equals("cancel")) {
            String[] call = (rest + " ").split("\\s+", 2);
            if (parts[0].equals("call")) {
                String[] method = call[1].trim().split("\\s+", 2);
                invoke(call[0], method[0], method.length > 1 ? method[1] : "");
            } else {
                eventChannels.add(call[0]);
                invoke(call[0], parts[0], call[1].trim());
            }
        } else if (parts[0].equals("answer")) {
            String[] answer = rest.split("\\s+", 3);
            answers.put(answer[0] + " " + answer[1], DartCodec.parse(answer[2]));
        } else if (parts[0].equals("pick")) {
            picks.add(rest.isEmpty() ? new String[0] : rest.split("\\s+"));
        } else if (parts[0].equals("grant")) {
            grants.add(rest.isEmpty() ? List.of() : List.of(rest.split("\\s+")));
            settle(10);
        } else if (parts[0].equals("location")) {
            locate(rest);
        } else if (parts[0].equals("resume") || parts[0].equals("pause")) {
            android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            if (parts[0].equals("resume")) {
                instrumentation.callActivityOnResume(activity);
            } else {
                instrumentation.callActivityOnPause(activity);
            }
            settle(10);
        } else if (parts[0].equals("key")) {
            activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.keyCodeFromString("KEYCODE_" + rest)));
            settle(10);
        } else if (parts[0].equals("network")) {
            network(rest);
        } else if (parts[0].equals("rotate")) {
            org.robolectric.Shadows.shadowOf(activity.getSystemService(android.hardware.display.DisplayManager.class)
                    .getDisplay(android.view.Display.DEFAULT_DISPLAY)).setRotation(Integer.parseInt(rest) / 90);
            settle(10);
        } else if (parts[0].equals("sensor")) {
            sensor(rest.split("\\s+"));
        } else if (parts[0].equals("webview")) {
            if (rest.equals("open")) {
                webView = Robolectric.buildActivity(io.flutter.plugins.urllauncher.WebViewActivity.class).setup().get();
            } else {
                print("webview finishing " + (webView != null && webView.isFinishing()));
            }
        } else if (parts[0].equals("restart")) {
            for (FlutterPlugin plugin : attached) {
                if (plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
                plugin.onDetachedFromEngine(binding);
            }
            attach();
            print("restarted");
        } else if (parts[0].equals("window")) {
            print("window flags 0x" + Integer.toHexString(activity.getWindow().getAttributes().flags));
        } else {
            send(parts[0], DartCodec.parse(rest));
        }
        return new ArrayList<>(printed.subList(from, printed.size()));
    }

    /** Robolectric's active network now has the transport (wifi or cellular) and internet, or none. */
    private static void network(String transport) {
        android.net.ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        if (!transport.equals("none")) {
            org.robolectric.Shadows.shadowOf(capabilities).addTransportType(transport.equals("wifi")
                    ? android.net.NetworkCapabilities.TRANSPORT_WIFI : android.net.NetworkCapabilities.TRANSPORT_CELLULAR);
            org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** sensor TYPE [VALUES...]: the device gets a sensor of that type (Sensor.TYPE_*) if it has none; VALUES: a reading of it. */
    private void sensor(String[] args) throws InterruptedException {
        android.hardware.SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class);
        int type = Integer.parseInt(args[0]);
        android.hardware.Sensor sensor = manager.getDefaultSensor(type);
        if (sensor == null) {
            sensor = org.robolectric.shadows.ShadowSensor.newInstance(type);
            org.robolectric.Shadows.shadowOf(manager).addSensor(sensor);
        }
        if (args.length > 1) {
            float[] values = new float[args.length - 1];
            for (int i = 1; i < args.length; i++) {
                values[i - 1] = Float.parseFloat(args[i]);
            }
            org.robolectric.Shadows.shadowOf(manager).sendSensorEventToListeners(
                    org.robolectric.shadows.SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
            settle(10);
        }
    }

    private void send(String channel, Object value) throws InterruptedException {
        dispatch(channel, DartCodec.INSTANCE.encodeMessage(value),
                reply -> "reply " + channel + " " + DartCodec.print(DartCodec.INSTANCE.decodeMessage(reply)));
    }

    private void invoke(String channel, String method, String arguments) throws Exception {
        dispatch(channel, methodCodec.encodeMethodCall(new MethodCall(method, DartCodec.parse(arguments))),
                reply -> "reply " + channel + " " + method + " " + envelope(reply));
    }

    private String envelope(ByteBuffer envelope) {
        if (envelope == null) {
            return "notImplemented";
        }
        try {
            return "success " + DartCodec.print(methodCodec.decodeEnvelope(envelope));
        } catch (FlutterException e) {
            return "error " + e.code + " " + DartCodec.print(e.getMessage()) + " " + DartCodec.print(e.details);
        }
    }

    /**
     * Sends a message, lets the main looper run until its reply comes and prints it (as printer gives it; noreply if
     * none came). A message whose handler opened a permission request waits no longer: its reply is printed when it comes.
     */
    private void dispatch(String channel, ByteBuffer message, java.util.function.Function<ByteBuffer, String> printer)
            throws InterruptedException {
        AtomicReference<ByteBuffer[]> reply = new AtomicReference<>();
        java.util.concurrent.atomic.AtomicBoolean late = new java.util.concurrent.atomic.AtomicBoolean();
        messenger.dispatch(channel, message, buffer -> {
            synchronized (late) {
                if (late.get()) {
                    print(printer.apply(buffer));
                }
                reply.set(new ByteBuffer[] {buffer});
            }
        });
        Object open = permissionRequest;
        long end = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        while (reply.get() == null && (permissionRequest == null || permissionRequest == open) && System.currentTimeMillis() < end) {
            answerStarted();
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
        synchronized (late) {
            late.set(reply.get() == null && permissionRequest != open);
            if (reply.get() != null) {
                print(printer.apply(reply.get()[0]));
            } else if (!late.get()) {
                print("noreply " + channel);
            }
        }
    }

    /** {@code location LAT LON} turns location on and gives the GPS and the network provider a fresh fix; {@code location off} turns location off. */
    private void locate(String rest) {
        org.robolectric.shadows.ShadowLocationManager manager = org.robolectric.Shadows.shadowOf(
                activity.getSystemService(android.location.LocationManager.class));
        if (rest.equals("off")) {
            manager.setLocationEnabled(false);
            return;
        }
        manager.setLocationEnabled(true);
        manager.setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        String[] at = rest.split("\\s+");
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(at[0]));
        fix.setLongitude(Double.parseDouble(at[1]));
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        manager.simulateLocation(fix);
        fix = new android.location.Location(fix);
        fix.setProvider(android.location.LocationManager.NETWORK_PROVIDER);
        manager.simulateLocation(fix);
    }

    /** Lets the main looper run for a while, so that what the plugins do later comes out. */
    public void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            answerStarted();
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Prints each activity a plugin started; one started for a result gets the user's next pick, a permission request
     * the user's next grant (it stays open until one comes).
     */
    private void answerStarted() {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            print("started " + describe(started.intent) + (started.requestCode >= 0 ? " request " + started.requestCode : ""));
            if (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                permissionRequest = started;
                continue;
            }
            String[] paths = started.requestCode >= 0 ? picks.poll() : null;
            if (paths == null) {
                continue;
            }
            android.content.Intent data = null;
            if (paths.length > 0) {
                data = new android.content.Intent().setData(PickedFiles.uri(paths[0]));
                if (paths.length > 1) {
                    android.content.ClipData clip = android.content.ClipData.newRawUri(null, data.getData());
                    for (int i = 1; i < paths.length; i++) {
                        clip.addItem(new android.content.ClipData.Item(PickedFiles.uri(paths[i])));
                    }
                    data.setClipData(clip);
                }
            }
            shadow.receiveResult(started.intent, data != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        }
        if (permissionRequest != null && !grants.isEmpty()) {
            answerPermissions(shadow, grants.poll());
        }
    }

    /** The user's answer to the open permission request: the permissions named are granted, the others denied. */
    private void answerPermissions(org.robolectric.shadows.ShadowActivity shadow, List<String> named) {
        android.content.Intent request = permissionRequest.intent;
        permissionRequest = null;
        String[] asked = request.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            if (named.contains(asked[i])) {
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[i]);
            } else {
                results[i] = android.content.pm.PackageManager.PERMISSION_DENIED;
            }
        }
        shadow.receiveResult(request, Activity.RESULT_OK, new android.content.Intent()
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** An intent's action, type and extras (an intent inside in braces). */
    private static String describe(android.content.Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getType() != null) {
            text.append(" type=").append(intent.getType());
        }
        android.os.Bundle extras = intent.getExtras();
        for (String key : extras == null ? Set.<String>of() : new java.util.TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            text.append(' ').append(key.replaceFirst("^android\\.(intent|provider)\\.extra\\.", "")).append('=').append(
                    value instanceof android.content.Intent ? "{" + describe((android.content.Intent) value) + "}"
                    : value instanceof Object[] ? java.util.Arrays.toString((Object[]) value)
                    : value instanceof String || value instanceof Boolean || value instanceof android.net.Uri || value instanceof List ? value
                    : value.getClass().getSimpleName());
        }
        return text.toString();
    }

    /** What a plugin sends to Dart: an event channel's event, a method call, a Pigeon or standard message, or text. */
    private void fromPlatform(String channel, ByteBuffer message, io.flutter.plugin.common.BinaryMessenger.BinaryReply reply) {
        if (eventChannels.contains(channel)) {
            print("event " + channel + " " + (message == null ? "end" : envelope(message).replaceFirst("^success ", "")));
            reply.reply(null);
            return;
        }
        try {
            print("event " + channel + " " + DartCodec.print(DartCodec.INSTANCE.decodeMessage(message)));
            reply.reply(DartCodec.INSTANCE.encodeMessage(List.of()));
            return;
        } catch (RuntimeException notStandard) {
            message.rewind();
        }
        try {
            MethodCall call = methodCodec.decodeMethodCall(message);
            print("event " + channel + " " + call.method + " " + DartCodec.print(call.arguments));
            reply.reply(methodCodec.encodeSuccessEnvelope(answers.remove(channel + " " + call.method)));
        } catch (RuntimeException notMethodCall) {
            message.rewind();
            byte[] text = new byte[message.remaining()];
            message.get(text);
            print("event " + channel + " " + DartCodec.print(new String(text, StandardCharsets.UTF_8)));
            reply.reply(null);
        }
    }

    private void print(String text) {
        synchronized (printed) {
            printed.add(text);
        }
        System.out.println(text);
    }
}
