// Stand-in for a CameraX tracked capture request under its shortened name: retained requests stay tracked.
package capture;

public class CaptureRequest {
    public boolean retained;
}
