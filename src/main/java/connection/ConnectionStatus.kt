package connection

/** Outcome of a cloud request or login, as reported to a [StatusListener]. */
enum class ConnectionStatus {
    Error,
    Unauthorized,
    Forbidden,
    ClientLoginDenied,
    MfaConfig,
    MfaChallenge,
    AccountLocked,
    BadResponse;

    companion object {
        /** 401 and 403 have their own status; any other code has none. */
        @JvmStatic
        fun fromCode(httpCode: Int): ConnectionStatus? = when (httpCode) {
            401 -> Unauthorized
            403 -> Forbidden
            else -> null
        }
    }
}
