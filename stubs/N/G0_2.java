// Stand-in for CameraX's QuirkSettings under its shortened name: a(quirk, enabledByDefault) = shouldEnableQuirk.
package N;

import java.util.HashSet;
import java.util.Set;

/**
 * Always true here; CameraX's builder can set this false.
 */
public class G0_2 {
    public final boolean enabledWhenDeviceHasQuirk = true;
    public final Set<Class<?>> forceEnabled = new HashSet<>();
    public final Set<Class<?>> forceDisabled = new HashSet<>();

    public boolean a(Class<?> quirk, boolean enabledByDefault) {
        if (forceEnabled.contains(quirk)) {
            return true;
        }
        if (forceDisabled.contains(quirk)) {
            return false;
        }
        return enabledWhenDeviceHasQuirk && enabledByDefault;
    }
}
