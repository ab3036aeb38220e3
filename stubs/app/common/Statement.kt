// Stand-in for Kable's LogMessage: a message with key/value details, built into one line.
package app.common

import app.log.LogNode

class Statement(@JvmField val node: LogNode, @JvmField val label: String?) {
    @JvmField
    var message: String = ""
    private val details = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        details[key] = value
    }

    fun withMessage(text: String) {
        message = text
    }

    fun build(): String = buildString {
        if (label != null) append('[').append(label).append("] ")
        append(message)
        if (details.isNotEmpty()) details.entries.joinTo(this, prefix = " (", postfix = ")") { "${it.key}=${it.value}" }
    }
}
