// The camera plugin's permission-request callback: value is the Pigeon reply the granted permissions go to.
package capture;

public final class CaptureCallback {
    public final messaging.Completer value;

    public CaptureCallback(messaging.Completer value) {
        this.value = value;
    }
}
