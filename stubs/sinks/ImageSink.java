// Stand-in for a CameraX image consumer under a shortened name: accept(frame) takes a frame that it then owns.
package sinks;

public interface ImageSink {
    void accept(Object frame);
}
