/*
 * Three states a signed-in cloud session can be in.
 */
package account

enum class LoginState {
    LoggedIn,
    Expired,
    LoggedOut,
}
