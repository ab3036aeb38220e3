// The plugins' dispatcher on the Dart side of a method channel. For the printing plugin it sends a job's events to Dart: onCompleted (p), onHtmlRendered (onHtmlError: TaggedAdapter), onPageRasterized (PageRasterTask) and onPageRasterEnd.
package app.platform.bridge;

import analyzers.AnalyzerEntry;
import app.ble.DeviceSearchService;
import app.bluetooth.AppContextHolder;
import app.ble2.BleDevice;
import app.camera.capture.CallbackPair;
import app.holder.CapturedValues;
import app.print.PrintingJob;

import io.flutter.plugin.common.MethodChannel;

import bridge.ScanController;
import app.urine.device.CombinedUrineDevice;
import concurrency.Launcher;
import devices.AnalyzerStarter;
import devices.BaseDevice;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;
import platform.PlatformContext;
import scope.ScopeHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginDispatcher extends CapturedValues {
    /** The method channel to Dart (a messaging.MethodCaller). */
    public MethodChannel channel;

    public PluginDispatcher() {
    }

    public PluginDispatcher(MethodChannel channel) {
        this.channel = channel;
    }

    /** The print job ended: completed or not, with an error message when it failed. */
    public void p(PrintingJob job, boolean completed, String error) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("completed", completed);
        args.put("error", error);
        args.put("job", job.id);
        channel.invokeMethod("onCompleted", args, null);
    }

    /** The HTML given was converted: the PDF bytes. */
    public void sendHtmlRendered(PrintingJob job, byte[] pdf) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("doc", pdf);
        args.put("job", job.id);
        channel.invokeMethod("onHtmlRendered", args, null);
    }

    /** Rastering ended, with an error message when it failed. */
    public void sendPageRasterEnd(PrintingJob job, String error) {
        HashMap<String, Object> args = new HashMap<>();
        if (error != null) {
            args.put("error", error);
        }
        args.put("job", job.id);
        channel.invokeMethod("onPageRasterEnd", args, null);
    }

    // The devices plugin's services. Its root pair holds the scanning services (a ScanController) first
    // and the connection services second; the connection pair holds the device registry first and the
    // scope connection work runs in (a ScopeHolder) second. All of them find or make the device object
    // for an address in the one registry they share.

    /** The devices made so far, by upper-case address (null for the printing plugin's dispatchers). */
    private Map<String, BaseDevice> devices;
    /** What the devices are made with (their coroutine context). */
    private CallbackPair callbacks;

    /** The root pair of the devices plugin's services for the application. */
    public PluginDispatcher(PlatformContext platform) {
        this(new DeviceServices(platform));
    }

    private PluginDispatcher(DeviceServices services) {
        this(services.scan, services.connections, services.devices, services.callbacks);
    }

    private PluginDispatcher(Object first, Object second, Map<String, BaseDevice> devices, CallbackPair callbacks) {
        super(first, second);
        this.devices = devices;
        this.callbacks = callbacks;
    }

    /** What the root pair is built from; the registry and the connection pair share the device map. */
    private static final class DeviceServices {
        final Map<String, BaseDevice> devices = new ConcurrentHashMap<>();
        final CallbackPair callbacks = new CallbackPair();
        final PluginDispatcher registry;
        final PluginDispatcher connections;
        final ScanController scan;

        DeviceServices(PlatformContext platform) {
            // The BLE code reads the application context from here.
            AppContextHolder.appContext = platform.context;
            registry = new PluginDispatcher(platform, devices, devices, callbacks);
            connections = new PluginDispatcher(registry, new ScopeHolder("connections"), devices, callbacks);
            scan = new ScanController(new ScanController(null, LazyKt.lazy(DeviceSearchService::new), registry),
                    new ScopeHolder("scan"), registry);
        }
    }

    /**
     * The device object for the address (case aside): the one made before, or a new one of the kind
     * the name tells (the uroflowmeter, else the combined urine analyzer); extra is the advertisement's
     * details (a map) when a scan gave them.
     */
    @SuppressWarnings("unchecked")
    public BaseDevice findOrCreateDevice(String address, String name, Object extra) {
        String key = address.toUpperCase(Locale.ROOT);
        BaseDevice known = devices.get(key);
        if (known != null) {
            return known;
        }
        Map<String, Object> advertisement = extra instanceof Map ? (Map<String, Object>) extra : null;
        BaseDevice made = makeDevice(address, name, advertisement);
        BaseDevice raced = devices.putIfAbsent(key, made);
        return raced != null ? raced : made;
    }

    private BaseDevice makeDevice(String address, String name, Map<String, Object> advertisement) {
        if (AnalyzerEntry.forName(name) == AnalyzerEntry.UROFLOWMETER) {
            return new BleDevice(callbacks, address, name, advertisement);
        }
        return new CombinedUrineDevice(callbacks, address, name, advertisement);
    }

    /**
     * Runs the action on the analyzer at the address (with the name given) in the connector's
     * connection scope: the device is found or made (devices.AnalyzerStarter), the action runs in the
     * connection scope too (not the device's own, which a failed connection cancels before the action
     * could reply), its result goes to onSuccess and any failure to onFailure.
     */
    public static void execute(PluginDispatcher connector, String address, String name, Object action, Object onSuccess, Object onFailure) {
        Launcher.launch(((ScopeHolder) connector.second).scope(), null, null,
                new AnalyzerStarter(connector, address, name, (Function1) onFailure, false, (Function1) action, (Function1) onSuccess, null), 3);
    }
}
