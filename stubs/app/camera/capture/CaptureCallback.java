// Stand-in for kotlin.jvm.functions.Function1 under the name the devices plugin's reply handlers take a Pigeon reply callback ((Result) -> Unit) by (the same as ResultCallback).
package app.camera.capture;

public interface CaptureCallback extends ResultCallback {
}
