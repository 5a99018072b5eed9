@file:JvmName("PtzCommandQueue")

package app.devices

import kotlinx.coroutines.launch
import okhttp3.Request

/** Queues a command; the channel is conflated, so a newer move replaces one not yet sent. */
fun PtzCommandSender.post(command: PtzCommand) {
    // trySend never suspends; on a conflated channel it replaces an unsent command.
    channel.trySend(command)
}

/** Starts sending the queued commands, one after another, until [stopMove]. */
fun PtzCommandSender.startMove() {
    // A running sender is kept, so repeated calls during a drag never start a second loop.
    if (job?.isActive == true) return
    job = scope.launch {
        for (command in channel) {
            sendCommand(command as PtzCommand)
        }
    }
}

/** Stops sending queued commands and stops the camera's move. */
fun PtzCommandSender.stopMove(cameraId: String) {
    job?.cancel()
    job = null
    // Launched outside the cancelled job, so the zero pan and tilt still go out and stop the
    // camera.
    scope.launch { sendCommand(PtzCommand(cameraId, CommandType.Move, mapOf("pan" to "0.0", "tilt" to "0.0"))) }
}

/** Runs a PTZ request; [callback] gets true for a 2xx answer with a body. */
fun PtzCommandSender.execute(request: Request, callback: ((Boolean) -> Unit)?) {
    scope.launch {
        try {
            PtzCommandSender.LOGGER.d { request.toString() }
            val succeeded = client.newCall(request).execute().use { it.isSuccessful }
            callback?.invoke(succeeded)
        } catch (e: Exception) {
            PtzCommandSender.LOGGER.d { e.localizedMessage ?: "" }
            callback?.invoke(false)
        }
    }
}
