package recording

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * One diagnostic log (a connection's or a scan's): its lines in the order recorded. [kind] tells
 * which log it is (0 connection, 1 scan).
 */
class LogSession(@JvmField val kind: Int) {
    @JvmField
    val startedMillis: Long = System.currentTimeMillis()
    private val entries = Collections.synchronizedList(ArrayList<LogLine>())

    /** A snapshot of the lines so far. */
    val lines: List<LogLine>
        get() = synchronized(entries) { ArrayList(entries) }

    fun record(event: Any?, message: String, details: Any?) {
        entries.add(LogLine(System.currentTimeMillis(), event, message, details))
    }
}

/** One line of a [LogSession]. [format] (and toString) give the text the log replies carry. */
class LogLine(
    @JvmField val timeMillis: Long,
    @JvmField val event: Any?,
    @JvmField val message: String,
    @JvmField val details: Any?,
) {
    fun format(): String {
        val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date(timeMillis))
        val name = (event as? Enum<*>)?.name ?: event?.toString() ?: "-"
        val text = if (message.isEmpty()) name else "$name $message"
        return if (details == null) "$time $text" else "$time $text | $details"
    }

    override fun toString(): String = format()
}
