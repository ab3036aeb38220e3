// Stand-in for the BLE library's "GATT request rejected" failure under a shortened name: a read that could not be started.
package bluetooth;

public class ReadError extends IllegalStateException {
    public ReadError(Throwable cause) {
        super("Failed to start the characteristic read", cause);
    }
}
