// Stand-in for co.touchlab.kermit.Logger under its shortened name: a = config, q = processLog; hands on to kermit.
package Q6;

import co.touchlab.kermit.Logger;

public class d_2 {
    /** The logger's config (a y1.d_2). */
    public Object a;
    public final String tag;

    public d_2(y1.d_2 config, String tag) {
        this.a = config;
        this.tag = tag;
    }

    /** processLog(message, throwable, severity). */
    public void q(String message, Throwable throwable, y1.i severity) {
        Logger.Companion.processLog(severity.toSeverity(), tag, throwable, message);
    }
}
