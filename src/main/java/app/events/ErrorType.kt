package app.events

/**
 * Kinds of events on the devices plugin's diagnostics bus ([ConnectionErrors]). Connection steps,
 * traffic and failures are all reported with one of these, and the connection log keeps the name.
 */
enum class ErrorType {
    CONNECT_SUCCESS,
    CONNECT_ERROR,
    PROTOCOL_DETECTED,
    SERVICE_DISCOVERY,
    COMMAND_SENT,
    DATA_RECEIVED,
    DISCONNECT,
    PARSE_ERROR,
    ERROR,
}
