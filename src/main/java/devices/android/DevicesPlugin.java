/*
 * Wires the devices host API to Flutter when the plugin attaches to an engine. It builds one
 * shared FutureHolder from the application context and a continuation handler that refers back to
 * the plugin. It then registers a message channel for each of the thirteen host API method names,
 * all using the same codec. Each channel's handler pairs that shared holder with an index, so all
 * incoming calls reach the same holder and differ only by index.
 */
package devices.android;

import android.content.Context;

import app.config.Strings;

import app.dispatch.FutureHolder;

import app.platform.bridge.PluginDispatcher;

import kotlin.jvm.internal.Intrinsics;

import channels.MessageChannel;

import messaging.BinaryMessenger;

import pigeon.DevicesCodec;
import unnamed.Messenger;
import pigeon.HostApiSetup;
import unnamed.DeviceChannelHandler;

import platform.PlatformContext;

import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

import camera.ContinuationHandler;

public final class DevicesPlugin implements FlutterPlugin {
    /**
     * Set on each attach from the engine's binary messenger, and null until then.
     */
    public Messenger hostApi;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        BinaryMessenger messenger = binding.binaryMessenger;
        // The binary messenger is required both for the host API messenger and for every channel
        // below.
        Intrinsics.checkNotNullExpressionValue(messenger, "getBinaryMessenger(...)");

        hostApi = new Messenger(messenger);

        Context channel = binding.applicationContext;
        Intrinsics.checkNotNullExpressionValue(channel, "getApplicationContext(...)");

        // The dispatcher is built from the application context and handed to the shared holder.
        PlatformContext platformContext = new PlatformContext(channel);
        PluginDispatcher dispatcher = new PluginDispatcher(platformContext);
        ContinuationHandler pluginTask = new ContinuationHandler(13, this);
        // A new holder is created on each attach, and all thirteen channels are registered again
        // against it.
        FutureHolder host = new FutureHolder(12, dispatcher, pluginTask);
        HostApiSetup.Companion.getClass();
        // One message channel per host API method, each routed to the handler with the given index
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.stopScanner", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 5));
        // Index values are not in registration order. They run from 0 to 12 with each used once,
        // so an index must stay paired with its channel name when a method is added or moved.
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.startScanner", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 9));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.disconnectFromAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 10));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.connectToAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 11));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.loadAllDataFromAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 12));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.loadLastDataFromAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 0));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.clearAllDataOnAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 1));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.clearLastDataOnAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 2));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.startMeasureOnAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 3));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.stopMeasureOnAnalyzer", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 4));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.getDeviceInfo", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 6));
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.getDiagnosticLog", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 7));
        // The codec is fetched for every channel and must match the one the Dart side uses for the
        // same method names.
        new MessageChannel(messenger, Strings.channelName("dev.flutter.pigeon.devices_lib_flutter.DevicesHostApi.getDiscoveryLog", ""),
                DevicesCodec.getCodec(), null).setMessageHandler(new DeviceChannelHandler(host, 8));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only validates the binding; the channel handlers and hostApi set on attach are left in
        // place.
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
