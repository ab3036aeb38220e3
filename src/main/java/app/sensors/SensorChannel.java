// The sensors plugin's stream handler for one sensor: listening registers a SensorListener at samplingPeriod (microseconds), cancelling unregisters it.
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import io.flutter.plugin.common.EventChannel;

/**
 * The listener exists only from onListen to onCancel; samplingPeriod is read only at registration,
 * so a change takes effect at the next onListen.
 */
public class SensorChannel implements EventChannel.StreamHandler {
    public final SensorManager sensorManager;
    public final int sensorType;
    public Sensor sensor;
    public SensorListener listener;
    /** SensorManager.SENSOR_DELAY_NORMAL (200 ms) until Dart sets another period. */
    public int samplingPeriod = 200000;

    public SensorChannel(SensorManager sensorManager, int sensorType) {
        this.sensorManager = sensorManager;
        this.sensorType = sensorType;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // The sensor is looked up on each listen; on a device without this type the lookup gives
        // null and the stream gets an error instead of a registration.
        sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            events.error("NO_SENSOR", "Sensor not found", "It seems that your device has no sensor of type " + sensorType);
            return;
        }
        listener = new SensorListener(events);
        sensorManager.registerListener(listener, sensor, samplingPeriod);
    }

    @Override
    public void onCancel(Object arguments) {
        // The guard makes cancel harmless after a listen that found no sensor, or when cancel
        // comes twice; unregisterListener removes the listener from every sensor.
        if (sensor != null && listener != null) {
            sensorManager.unregisterListener(listener);
        }
        listener = null;
    }
}
