// Stand-in for kermit's default Logger (Logger.Companion) under a shortened name.
package logconfig;

import co.touchlab.kermit.Logger;
import logging.SeverityLogger;

public final class LoggerFactory {
    public static final SeverityLogger logger =
            new SeverityLogger(new LogConfig(LogLevel.of(Logger.Companion.getConfig().getMinSeverity())), Logger.Companion.getTag());

    private LoggerFactory() {
    }
}
