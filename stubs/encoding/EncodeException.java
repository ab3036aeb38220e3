// Stand-in for CameraX's ImageProcessingUtil encode failure.
package encoding;

public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
