// Stand-in for Kable's State of a peripheral connection.
package app.platform.bridge

/**
 * Four states; only Disconnected carries a value, an optional status.
 */
sealed class ConnectionState {
    object Connecting : ConnectionState() {
        override fun toString() = "Connecting"
    }

    object Connected : ConnectionState() {
        override fun toString() = "Connected"
    }

    object Disconnecting : ConnectionState() {
        override fun toString() = "Disconnecting"
    }

    class Disconnected(@JvmField val status: Int? = null) : ConnectionState() {
        override fun toString() = "Disconnected(status=$status)"
    }
}
