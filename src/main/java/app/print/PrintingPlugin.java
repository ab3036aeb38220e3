// The printing plugin's start: its method channel "net.nfet.printing" and the handler of Dart's calls (printPdf, convertHtml, rasterPdf, printingInfo); each job's events go back to Dart through the PluginDispatcher on the same channel.
package app.print;

import android.app.Activity;
import android.print.PrintAttributes;

import app.platform.bridge.PluginDispatcher;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;

import plugins.ActivityAware;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * Calls reach onMethodCall only between onAttachedToActivity and onDetachedFromActivity, because
 * only then is this the channel's handler, so job() hands PrintingJob the attached activity.
 */
public final class PrintingPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private PluginDispatcher dispatcher;
    private Activity activity;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.binaryMessenger, "net.nfet.printing");
        // The dispatcher wraps the same channel, so a job's later events go back to Dart on the
        // channel its call came in on.
        dispatcher = new PluginDispatcher(channel);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel = null;
    }

    @Override
    public void onAttachedToActivity(Activity activity) {
        this.activity = activity;
        // The activity is stored before the handler is set, so the first call cannot see a null
        // activity.
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromActivity() {
        // The handler is removed before the activity is cleared, for the same reason as in
        // onAttachedToActivity.
        channel.setMethodCallHandler(null);
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The three job calls only start work and get 1 at once (below); each job's outcome
        // reaches Dart later through the dispatcher.
        switch (call.method) {
            case "printPdf" -> job(call).printPdf(call.argument("name"), size(call));
            case "convertHtml" -> job(call).convertHtml(call.argument("html"), call.argument("baseUrl"), size(call),
                    new PrintAttributes.Margins(mils(call, "marginLeft"), mils(call, "marginTop"), mils(call, "marginRight"), mils(call, "marginBottom")));
            // Scale is read through Number because Dart may send it as an int or a double.
            case "rasterPdf" -> job(call).rasterPdf(call.argument("doc"), call.<List<Integer>>argument("pages"), ((Number) call.argument("scale")).doubleValue());
            case "printingInfo" -> {
                HashMap<String, Object> info = new HashMap<>();
                // The capabilities are fixed: directPrint and canShare false tell Dart those
                // features are not offered.
                info.put("directPrint", false);
                info.put("dynamicLayout", true);
                info.put("canPrint", true);
                info.put("canConvertHtml", true);
                info.put("canShare", false);
                info.put("canRaster", true);
                result.success(info);
                return;
            }
            default -> {
                result.notImplemented();
                return;
            }
        }
        // The printingInfo and default branches return before this line, so each call is answered
        // exactly once.
        result.success(1);
    }

    private PrintingJob job(MethodCall call) {
        // Each call builds a new PrintingJob; the id goes through Number because Dart ints can
        // arrive as Integer or Long.
        return new PrintingJob(activity, dispatcher, ((Number) call.argument("job")).intValue());
    }

    /** The page size Dart gives in points (1/72 inch), in mils; null (A4) when not given. */
    private static PrintAttributes.MediaSize size(MethodCall call) {
        // A size needs both dimensions; if either one is missing, the size falls back to the
        // default.
        if (call.argument("width") == null || call.argument("height") == null) {
            return null;
        }
        return new PrintAttributes.MediaSize("flutter_printing", "Provided size", mils(call, "width"), mils(call, "height"));
    }

    private static int mils(MethodCall call, String key) {
        Number points = call.argument(key);
        // Points to mils is times 1000/72, and the cast truncates: A4's width of 595 pt gives
        // 8263.88, so 8263.
        return points == null ? 0 : (int) (points.doubleValue() * 1000.0 / 72.0);
    }
}
