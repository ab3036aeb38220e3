// Stand-in for a CameraX capture processing stage under a shortened name: send(frame) hands a frame on to its sink.
package stages;

public class CaptureStage {
    public final int mode;
    public final Object sink;

    public CaptureStage(int mode, sinks.ImageSink sink) {
        this.mode = mode;
        this.sink = sink;
    }

    public void send(Object value) {
        ((sinks.ImageSink) sink).accept(value);
    }
}
