/*
 * Registers one closeWebView handler that sends the close broadcast through the application
 * context and replies [null] at once, whether or not a web view is open. Detaching removes that
 * handler.
 */
package io.flutter.plugins.urllauncher;

import android.content.Context;
import android.content.Intent;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import java.util.Collections;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/** url_launcher_android: closeWebView broadcasts the close action, on which the in-app WebViewActivity finishes. */
public final class UrlLauncherPlugin implements FlutterPlugin {
    static final String CLOSE = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView";

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.applicationContext;
        // The message is not read.
        new BasicMessageChannel<>(binding.binaryMessenger, CLOSE, StandardMessageCodec.INSTANCE).setMessageHandler((message, reply) -> {
            context.sendBroadcast(new Intent(WebViewActivity.ACTION_CLOSE));
            reply.reply(Collections.singletonList(null));
        });
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Handlers are keyed by channel name, so a new channel on the same messenger and name
        // clears the handler set on attach.
        new BasicMessageChannel<>(binding.binaryMessenger, CLOSE, StandardMessageCodec.INSTANCE).setMessageHandler(null);
    }
}
