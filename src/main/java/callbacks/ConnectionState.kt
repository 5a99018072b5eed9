package callbacks

/** Whether the main screen may reconnect to the last recorder on this start. */
enum class ConnectionState {
    None,
    CanConnect,
    DidConnect,
    CannotConnect,
}
