// Stand-in for Flutter's MethodChannel.Result under the camera package's name.
package app.camera;

public interface MethodResult extends messaging.MethodResult {
}
