// Stand-in for Kable's Logger as the scan and connection code hold it: inner (the logging config, whose inner is the level), label (identifier) and tag.
package app.log

class LogNode(@JvmField val inner: Any?, @JvmField val label: Any?, @JvmField val tag: Any?)
