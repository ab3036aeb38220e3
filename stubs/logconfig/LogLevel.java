// Stand-in for co.touchlab.kermit.Severity under a shortened name (same order).
package logconfig;

import co.touchlab.kermit.Severity;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert;

    public Severity toKermit() {
        return Severity.values()[ordinal()];
    }

    public static LogLevel of(Severity severity) {
        return values()[severity.ordinal()];
    }
}
