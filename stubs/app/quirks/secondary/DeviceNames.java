// Stand-in for a second CameraX device-quirk model list (which models it is could not be identified: no model is listed).
package app.quirks.secondary;

import java.util.Collections;
import java.util.List;

public final class DeviceNames {
    public static final List<String> DEVICES = Collections.emptyList();

    private DeviceNames() {
    }
}
