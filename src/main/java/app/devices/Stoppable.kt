package app.devices

/** Something a progress dialog stops when the user cancels it (also called CancelCallback). */
fun interface Stoppable {
    fun stop()
}
