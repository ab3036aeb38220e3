// Stand-in for co.touchlab.kermit.Logger under a shortened name: log hands on to kermit's processLog.
package logging;

import co.touchlab.kermit.Logger;
import logconfig.LogConfig;
import logconfig.LogLevel;

public class SeverityLogger {
    public final LogConfig config;
    public final String tag;

    public SeverityLogger(LogConfig config, String tag) {
        this.config = config;
        this.tag = tag;
    }

    public void log(String message, Throwable throwable, LogLevel level) {
        Logger.Companion.processLog(level.toKermit(), tag, throwable, message);
    }
}
