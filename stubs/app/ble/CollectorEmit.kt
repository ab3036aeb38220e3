// Stand-in for kotlinx FlowCollector.emit under its shortened name j, as a suspend call for Kotlin callers (e6.j_2's j is declared in Java).
package app.ble

suspend fun e6.j_2.j(value: Any?) = emit(value)
