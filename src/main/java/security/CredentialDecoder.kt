package security

/**
 * Reads a password stored by an old app version under the username's key. The old encoding is not
 * known here, so the stored value is returned as it is.
 */
object CredentialDecoder {
    @JvmStatic
    fun decode(stored: String, username: String): String = stored
}
