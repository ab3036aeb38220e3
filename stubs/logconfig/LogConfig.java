// Stand-in for co.touchlab.kermit.LoggerConfig under a shortened name: minSeverity.
package logconfig;

public class LogConfig {
    public LogLevel minSeverity;

    public LogConfig(LogLevel minSeverity) {
        this.minSeverity = minSeverity;
    }
}
