// Stand-in for a pending CameraX capture/focus request.
package video;

public class PendingRequest {
}
