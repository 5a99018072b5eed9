/*
 * This is a Kotlin fun interface, so a lambda that takes a status and a nullable message can
 * implement it.
 */
package connection

fun interface StatusListener {
    fun onStatus(status: ConnectionStatus, message: String?)
}
