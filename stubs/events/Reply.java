// Stand-in for CameraX Recorder's audio-source callback holder: error callback and recorder.
package events;

public class Reply {
    public Object errorCallback;
    public Object recorder;

    public Reply(Object errorCallback, Object recorder) {
        this.errorCallback = errorCallback;
        this.recorder = recorder;
    }
}
