// The camera plugin's Pigeon sensor: which camera a capture uses (its position).
package app.camera.capture;

public final class PigeonSensor {
    public final SensorPosition position;

    public PigeonSensor(SensorPosition position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "PigeonSensor(position=" + position + ")";
    }
}