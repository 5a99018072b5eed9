package app.devices

/** A sync that can be stopped; cancelling its progress dialog stops it. */
interface Stoppable : CancelCallback {
    fun stop()

    /**
     * Cancelling the dialog is the same as calling stop().
     */
    override fun cancel() = stop()
}
