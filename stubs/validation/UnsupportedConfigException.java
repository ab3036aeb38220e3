// Stand-in for CameraX's unsupported-configuration failure.
package validation;

public class UnsupportedConfigException extends RuntimeException {
    public UnsupportedConfigException(String message) {
        super(message);
    }
}
