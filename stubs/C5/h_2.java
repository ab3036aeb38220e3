// Stand-in for kotlin.LazyThreadSafetyMode under its shortened name; same constants, mapped to the real one.
package C5;

import kotlin.LazyThreadSafetyMode;

public enum h_2 {
    SYNCHRONIZED, PUBLICATION, NONE;

    public LazyThreadSafetyMode toReal() {
        return LazyThreadSafetyMode.valueOf(name());
    }
}
