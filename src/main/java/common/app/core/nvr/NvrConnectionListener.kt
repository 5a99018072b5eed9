package common.app.core.nvr

import common.app.core.connection.ConnectionStatus

/** Told, on the main thread, how a local recorder connection goes and when the recorder accepts it. */
interface NvrConnectionListener {
    /**
     * This is called once per accepted login, after the LOGIN_OK and UPDATING_DB statuses have
     * been delivered.
     */
    fun onNvrConnected(nvr: Nvr)

    fun onStatusChanged(status: ConnectionStatus)
}
