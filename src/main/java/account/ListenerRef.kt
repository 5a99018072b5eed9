package account

/** An entry of CloudAccount.statusListeners: a screen that reacts to the session's status. */
interface ListenerRef
