// Stand-in for a library's error callback: handle(exception) gives a result or throws.
package app.device2;

public interface DeviceCallback {
    Object handle(DeviceException exception);
}