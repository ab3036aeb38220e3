/*
 * Serves Dart's location requests over a method channel and an event channel, using a fused
 * location client made when the engine attaches. A method call either reports whether the system
 * location switch is on or asks the client for one fix, which LocationMapper turns into a position
 * map. Listening on the event channel registers an Updates listener whose locations stream to Dart
 * until cancel, detach or lost availability removes it. The context, the client and the single
 * active listener are shared state, so onAttachedToEngine must run before any call or listen.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.WorkSource;
import app.camera.capture.CallbackDispatch;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * The location plugin (geolocator): isLocationServiceEnabled and getCurrentPosition on its method channel,
 * position updates on its event channel, through the fused location client.
 */
public class GeolocatorPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    /**
     * Dart reaches this plugin only through these exact channel names.
     */
    static final String METHODS = "flutter.baseflow.com/geolocator_android";
    static final String UPDATES = "flutter.baseflow.com/geolocator_updates_android";

    private final LocationMapper mapper = new LocationMapper();
    private Context context;
    private n2.i client;
    /**
     * The one registered stream listener, or null while no stream is active; onCancel unregisters
     * it.
     */
    private Updates updates;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.applicationContext;
        client = new n2.i(context);
        new MethodChannel(binding.binaryMessenger, METHODS).setMethodCallHandler(this);
        new EventChannel(binding.binaryMessenger, UPDATES).setStreamHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Stops any running update stream before the handlers are cleared, so the client no longer
        // delivers to a sink whose engine is gone.
        onCancel(null);
        new MethodChannel(binding.binaryMessenger, METHODS).setMethodCallHandler(null);
        new EventChannel(binding.binaryMessenger, UPDATES).setStreamHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "isLocationServiceEnabled":
                result.success(enabled());
                break;
            case "getCurrentPosition": {
                // Only the priority comes from the call's accuracy argument; every other request
                // value is fixed.
                J2.a_2 request = new J2.a_2(10000L, 0, priority(call.arguments), Long.MAX_VALUE, false, 0,
                        new WorkSource(), null);
                T4.E_2 builder = T4.E_2.b();
                builder.d = new app.platform.bridge.G_2(request, null, 11, false);
                builder.c = 2415;
                // A failed lookup reaches the callback as null (logged "Error finding location").
                client.c(0, builder.a()).a(new plugin.bridge.MultiCallback(2, (app.camera.capture.LocationCallback) location -> {
                    if (location != null) {
                        result.success(mapper.map((Location) location));
                    } else if (!enabled()) {
                        result.error("LOCATION_SERVICES_DISABLED", "Location services are disabled.", null);
                    } else {
                        result.error("ERROR_WHILE_ACQUIRING_POSITION",
                                "An unexpected error occurred while trying to acquire the device's position.", null);
                    }
                }));
                break;
            }
            default:
                result.notImplemented();
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // Cancels any earlier stream first, so a second listen replaces the first listener instead
        // of leaving two registered.
        onCancel(null);
        Updates listener = new Updates(events);
        // A missing, non-map or non-numeric timeInterval gives an interval of 0.
        Object interval = arguments instanceof Map ? ((Map<?, ?>) arguments).get("timeInterval") : null;
        N2.u_2 started = client.requestLocationUpdates(priority(arguments),
                interval instanceof Number ? ((Number) interval).longValue() : 0L, listener, Looper.getMainLooper());
        // The listener is kept only when registration succeeded; on failure updates stays null
        // from the cancel above, so a later cancel does nothing.
        if (started.succeeded()) {
            updates = listener;
        } else {
            events.error("LOCATION_SERVICES_DISABLED", "Location services are disabled.", null);
        }
    }

    @Override
    public void onCancel(Object arguments) {
        if (updates != null) {
            client.removeLocationUpdates(updates);
            updates = null;
        }
    }

    /** Play Services' priority for geolocator's accuracy (high and better: 100, high accuracy; else 102, balanced). */
    private static int priority(Object arguments) {
        Object accuracy = arguments instanceof Map ? ((Map<?, ?>) arguments).get("accuracy") : null;
        // For example, accuracy 4 gives 100, accuracy 2 gives 102, and no accuracy at all gives
        // 100.
        return !(accuracy instanceof Number) || ((Number) accuracy).intValue() >= 3 ? 100 : 102;
    }

    private boolean enabled() {
        return context.getSystemService(LocationManager.class).isLocationEnabled();
    }

    /** The stream's location callback: each location goes to Dart as a position map; a lost location ends it with an error. */
    private final class Updates implements locations.LocationListener, settings.AvailabilityListener {
        private final EventChannel.EventSink events;

        Updates(EventChannel.EventSink events) {
            this.events = events;
        }

        @Override
        public void onResult(LocationResult result) {
            // One result can carry several locations; each is sent in order as its own event.
            for (Location location : result.getLocations()) {
                new CallbackDispatch(1, events, mapper).invoke(location);
            }
        }

        @Override
        public void onAvailability(LocationAvailability availability) {
            // On lost availability Dart gets the error first, then onCancel unregisters this
            // listener so no further updates arrive.
            if (!availability.isLocationAvailable()) {
                events.error("LOCATION_SERVICES_DISABLED", "Location services are disabled.", null);
                onCancel(null);
            }
        }
    }
}
