// Stand-in for CameraX's ImageCaptureConfig (an option bundle) under its shortened name: f(option, default) =
// retrieveOption, t() = the input format; i0 and k0 are the buffer format and image reader provider options.
package N;

import java.util.LinkedHashMap;
import java.util.Map;

public class p0_2 {
    public static final Object i0 = "camerax.core.imageCapture.bufferFormat";
    public static final Object k0 = "camerax.core.imageCapture.imageReaderProxyProvider";

    public final Map<Object, Object> options = new LinkedHashMap<>();

    public Object f(Object option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }

    /** getInputFormat: the input format option, JPEG (256) when unset. */
    public int t() {
        return (Integer) f(q0_2.k, 256);
    }

    @Override
    public String toString() {
        return "ImageCaptureConfig" + options;
    }
}
