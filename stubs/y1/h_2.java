// Stand-in for co.touchlab.kermit.Logger's companion (the default logger) under its shortened name: b = the logger.
package y1;

import co.touchlab.kermit.Logger;

public final class h_2 {
    public static final Q6.d_2 b = new Q6.d_2(d_2.fromKermit(), Logger.Companion.getTag());

    private h_2() {
    }
}
