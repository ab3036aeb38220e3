// Stand-in for co.touchlab.kermit.LoggerConfig under its shortened name: a = minSeverity, read from kermit's default logger.
package y1;

import co.touchlab.kermit.Logger;

public final class d_2 {
    public i a;

    public d_2(i minSeverity) {
        this.a = minSeverity;
    }

    public static d_2 fromKermit() {
        return new d_2(i.of(Logger.Companion.getConfig().getMinSeverity()));
    }
}
