/*
 * Builds one SensorState for each engine attach, serves the method channel through MultiCallback
 * kind 0 over that state, and binds five event channels to the state's matching stream handlers.
 * Detaching clears the method handler and calls onCancel on each of the five stream handlers,
 * which cancels their streams. The event channels' own handlers are left registered.
 */
package dev.fluttercommunity.plus.sensors;

import app.sensors.SensorChannel;
import app.sensors.SensorState;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import plugins.FlutterPlugin;
import plugins.FlutterPluginBinding;

/**
 * sensors_plus: one event channel per sensor (its readings), and the method channel that sets their sampling periods
 * (plugin.bridge.MultiCallback on the app.sensors.SensorState).
 */
public final class SensorsPlugin implements FlutterPlugin {
    static final String PREFIX = "dev.fluttercommunity.plus/sensors/";

    /**
     * Set in onAttachedToEngine; onDetachedFromEngine reads the stream handlers from it, so it
     * relies on attach having run first.
     */
    private SensorState state;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        state = new SensorState(binding.applicationContext);
        new MethodChannel(binding.binaryMessenger, PREFIX + "method").setMethodCallHandler(new plugin.bridge.MultiCallback(0, state));
        new EventChannel(binding.binaryMessenger, PREFIX + "accelerometer").setStreamHandler(state.accelerometerStreamHandler);
        new EventChannel(binding.binaryMessenger, PREFIX + "gyroscope").setStreamHandler(state.gyroscopeStreamHandler);
        new EventChannel(binding.binaryMessenger, PREFIX + "user_accel").setStreamHandler(state.userAccelStreamHandler);
        new EventChannel(binding.binaryMessenger, PREFIX + "magnetometer").setStreamHandler(state.magnetometerStreamHandler);
        new EventChannel(binding.binaryMessenger, PREFIX + "barometer").setStreamHandler(state.barometerStreamHandler);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        new MethodChannel(binding.binaryMessenger, PREFIX + "method").setMethodCallHandler(null);
        // These are the same five handlers that attach registered.
        for (SensorChannel handler : new SensorChannel[] {state.accelerometerStreamHandler, state.gyroscopeStreamHandler,
                state.userAccelStreamHandler, state.magnetometerStreamHandler, state.barometerStreamHandler}) {
            handler.onCancel(null);
        }
    }
}
