// Stand-in for Kable's NotConnectedException (the int is the default-argument mask).
package app.platform.bridge

class DisconnectException(message: String?, mask: Int = 0) : IllegalStateException(message)
