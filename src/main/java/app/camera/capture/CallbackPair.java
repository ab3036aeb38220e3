// Holder the camera glue posts to the main thread: the LiveData it watches and the observer it attached (created lazily).
package app.camera.capture;

public class CallbackPair {
    /** The observer attached to liveData, created on first attach (an androidx.lifecycle.Observer). */
    public Object pending;
    /** The watched LiveData (androidx.lifecycle.A_2). */
    public Object liveData;

    public CallbackPair() {
    }

    /** The coroutine context (a dispatcher) the devices made with this holder run their work on. */
    public Object provider;

    /**
     * A flow of the device object in use for the MAC address (devices.BaseDevice), empty when no
     * device was made for it.
     */
    public static kotlinx.coroutines.flow.Flow deviceFlow(String address) {
        devices.BaseDevice device = devices.BaseDevice.find(address);
        return device == null ? kotlinx.coroutines.flow.FlowKt.emptyFlow() : kotlinx.coroutines.flow.FlowKt.flowOf(device);
    }
}
