package app.dispatch;

/** No camera matches the requested selector. */
public class NoCameraException extends Exception {
    public NoCameraException() {
        super("No cameras available.");
    }
}
