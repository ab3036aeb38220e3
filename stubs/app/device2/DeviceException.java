// Stand-in for a library's exception that a DeviceCallback handles.
package app.device2;

public class DeviceException extends Exception {
    public DeviceException(String message) {
        super(message);
    }

    public DeviceException(String message, Throwable cause) {
        super(message, cause);
    }
}