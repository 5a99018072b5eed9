/*
 * This is a Kotlin fun interface with a single method, so a lambda can implement it.
 */
package connection

fun interface RequestCanceller {
    fun cancelRequests()
}
