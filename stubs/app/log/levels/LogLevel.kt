// Stand-in for Kable's Logging.Level.
package app.log.levels

enum class LogLevel {
    Warnings,
    Events,
    Data,
}
