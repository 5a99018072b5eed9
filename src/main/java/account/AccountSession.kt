package account

/** The signed-in cloud session as other parts of the app see it (implemented by CloudAccount). */
interface AccountSession
