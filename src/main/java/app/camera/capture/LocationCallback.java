// The camera plugin's callback for a location lookup: onResult(location or null).
package app.camera.capture;

public interface LocationCallback {
    void onResult(Object location);
}
