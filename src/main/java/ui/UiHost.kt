package ui

import account.ListenerRef

/** A screen registered in CloudAccount.statusListeners; told on its UI thread when the session ends. */
interface UiHost : ListenerRef {
    /**
     * Matches Activity.runOnUiThread, so an Activity implements it without extra code.
     */
    fun runOnUiThread(action: Runnable)

    fun onUnauthorized()
}
