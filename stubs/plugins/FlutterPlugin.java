// Stand-in for the Flutter engine's plugin interface: the engine attaches each plugin to itself and detaches it.
package plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);
}
