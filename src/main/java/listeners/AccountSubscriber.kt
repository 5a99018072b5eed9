package listeners

import connection.ConnectionStatus
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.ConnectionStatusListener

/** Listener of the session the main screen starts: its status goes to the account. */
class AccountSubscriber(val account: CloudAccount) : ConnectionStatusListener {
    override fun onStatus(status: ConnectionStatus, message: String?) = account.onStatus(status, message)

    /**
     * Nothing to do here; status changes arrive through onStatus.
     */
    override fun onConnected() {}

    /**
     * A failure reaches the account as Error with no message.
     */
    override fun onConnectionFailed() = account.onStatus(ConnectionStatus.Error, null)
}
