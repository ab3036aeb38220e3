// The sensors plugin's state: one stream handler per sensor, and the method handler (plugin.bridge.MultiCallback) that sets their sampling periods.
package app.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * All five handlers share one SensorManager, and each looks up its sensor only when Dart listens,
 * so building this state registers nothing and works on devices that lack some sensors.
 */
public class SensorState {
    public final SensorChannel accelerometerStreamHandler;
    public final SensorChannel gyroscopeStreamHandler;
    public final SensorChannel userAccelStreamHandler;
    public final SensorChannel magnetometerStreamHandler;
    public final SensorChannel barometerStreamHandler;

    public SensorState(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerStreamHandler = new SensorChannel(manager, Sensor.TYPE_ACCELEROMETER);
        gyroscopeStreamHandler = new SensorChannel(manager, Sensor.TYPE_GYROSCOPE);
        // TYPE_LINEAR_ACCELERATION is acceleration with gravity removed, which is what the
        // user-acceleration stream reports.
        userAccelStreamHandler = new SensorChannel(manager, Sensor.TYPE_LINEAR_ACCELERATION);
        magnetometerStreamHandler = new SensorChannel(manager, Sensor.TYPE_MAGNETIC_FIELD);
        barometerStreamHandler = new SensorChannel(manager, Sensor.TYPE_PRESSURE);
    }
}
