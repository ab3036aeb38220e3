// The sensors plugin's listener: each reading of its sensor goes to the Dart event sink as a list of doubles.
package app.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;

public class SensorListener implements SensorEventListener {
    public final EventChannel.EventSink sink;

    public SensorListener(EventChannel.EventSink sink) {
        this.sink = sink;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        ArrayList<Double> values = new ArrayList<>();
        for (float v : event.values) {
            values.add((double) v);
        }
        sink.success(values);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
