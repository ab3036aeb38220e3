/*
 * Checks the sensors plugin: the accelerometer sampling period is applied to the listener that is
 * already registered, and the compass period call has no handler. A sensor event then reaches the
 * accelerometer stream with the new listener.
 */
package dev.fluttercommunity.plus.sensors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import example.Host;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class SensorsPluginTest {
    private static final String METHODS = "dev.fluttercommunity.plus/sensors/method";
    private static final String ACCELEROMETER = "dev.fluttercommunity.plus/sensors/accelerometer";

    @Test
    public void samplingPeriodReRegistersTheLiveListener() throws Exception {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added to the shadow manager before the host is built, so the plugin
        // can find it.
        shadowOf(manager).addSensor(accelerometer);
        Host host = new Host();
        assertEquals(List.of("reply " + METHODS + " setCompassSamplingPeriod notImplemented"),
                host.run("call " + METHODS + " setCompassSamplingPeriod 20000"));
        // Listening first gives the sampling period call a live listener to re-register.
        host.run("listen " + ACCELEROMETER + " null");
        assertEquals(List.of("reply " + METHODS + " setAccelerationSamplingPeriod success null"),
                host.run("call " + METHODS + " setAccelerationSamplingPeriod 20000"));

        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {1, 0, 9.5f}).build());
        host.settle(20);
        // The event's three values arrive as floats, and the test reads them from the last printed
        // line.
        assertEquals("event " + ACCELEROMETER + " [1.0, 0.0, 9.5]", host.printed.get(host.printed.size() - 1));
    }
}
