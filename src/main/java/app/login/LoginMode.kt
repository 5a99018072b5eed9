package app.login

/** How a login attempt authenticates: the account's token (SSO) or Basic username and password. */
enum class LoginMode {
    /**
     * Token makes the MFA lookup use the account's header and the retry use loginWithToken.
     */
    Token,
    Password,
}
