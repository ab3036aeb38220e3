package app.reporting

import app.events.ErrorType

/** Receives every event of the diagnostics bus ([app.events.ConnectionErrors.listener]). */
fun interface ErrorListener {
    fun onEvent(type: ErrorType, message: String, details: Any?)
}
