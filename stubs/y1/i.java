// Stand-in for co.touchlab.kermit.Severity under its shortened name; same constants in the same order.
package y1;

import co.touchlab.kermit.Severity;

public enum i {
    Verbose, Debug, Info, Warn, Error, Assert;

    public Severity toSeverity() {
        return Severity.valueOf(name());
    }

    public static i of(Severity severity) {
        return valueOf(severity.name());
    }
}
