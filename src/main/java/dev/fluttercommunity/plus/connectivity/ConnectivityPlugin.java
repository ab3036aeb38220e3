/*
 * Serves the connectivity method channel with a TaggedAdapter built over Options for the
 * application context. Detaching clears the handler by setting null on a new channel of the same
 * name, which works because handlers are looked up by channel name on the messenger.
 */
package dev.fluttercommunity.plus.connectivity;

import io.flutter.plugin.common.MethodChannel;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/** connectivity_plus: "check" answers the active network's transports (app.config.TaggedAdapter kind 16). */
public final class ConnectivityPlugin implements FlutterPlugin {
    static final String CHANNEL = "dev.fluttercommunity.plus/connectivity";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        new MethodChannel(binding.binaryMessenger, CHANNEL)
                .setMethodCallHandler(new app.config.TaggedAdapter(new options.Options(binding.applicationContext)));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        new MethodChannel(binding.binaryMessenger, CHANNEL).setMethodCallHandler(null);
    }
}
