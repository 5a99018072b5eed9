/*
 * Fetches a device's login permissions and its login session details, each by running the stored
 * request through the repository's HTTP client on an async job in the caller's scope and awaiting
 * it. fetchLoginInfo decodes a JSON content wrapper into DevicePermissions, and returns a fresh
 * empty instance on a failed response or any exception. login parses a plain-text body into a
 * DeviceLoginResponseDto, or returns null when the response fails or lacks host, protocol or
 * token. Exceptions thrown inside login reach the caller.
 */
package app.devices

import app.device.CloudDevice
import unnamed.DeviceLoginInfoDto
import app.dto.DeviceLoginResponseDto
import app.dto.ContentResponse
import unnamed.DevicePermissions
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.util.Locale

internal class DeviceLoginTask(
    private val device: CloudDevice,
    private val service: CloudDeviceRepository,
    private val provider: Request,
) {
    suspend fun fetchLoginInfo(scope: CoroutineScope): DevicePermissions {
        val permissions = DevicePermissions()
        return try {
            // The call is paired with its executed response, and only the response is kept.
            val (_, response) = scope.async { service.httpClient.newCall(provider).let { it to it.execute() } }
                .await()
            // The body can be read only once, so it is kept as a string for both the check and the
            // decode.
            val message = response.body?.string()
            if (response.isSuccessful && message != null) {
                service.jsonParser.decodeFromString(ContentResponse.Companion.serializer(DeviceLoginInfoDto.Companion.serializer()), message)
                    .content.toDevicePermissions()
            } else {
                CloudDeviceRepository.logger.warn("[${device.name}] Device login info request completed unsuccessfully: $response")
                permissions
            }
        } catch (e: Exception) {
            // Network, read and decode errors all fall back to the empty permissions made above.
            permissions
        }
    }

    suspend fun login(scope: CoroutineScope): DeviceLoginResponseDto? {
        val (_, response) = scope.async { service.httpClient.newCall(provider).let { it to it.execute() } }
            .await()
        val message = response.body?.string()
        var result: DeviceLoginResponseDto? = null
        if (response.isSuccessful && message != null) {
            // The first line holds "host:port", the following lines hold KEY=value entries.
            val lines = message.split('\n')
            // split always returns at least one element, so the first line exists even for an
            // empty body.
            val firstLine = lines[0]
            if (firstLine.isBlank()) {
                DeviceLoginResponseDto.logger.warn("Received unexpected host in device login response")
            } else {
                // For "relay.example:8443" this gives host "relay.example" and port 8443. For
                // "relay.example" the port text is the whole line, which does not parse, so the
                // port is 443.
                val host = firstLine.substringBefore(":", firstLine).trim()
                val port = firstLine.substringAfter(":").trim().toIntOrNull() ?: 443
                val parameters = ArrayList<String>()
                var isLocal = false
                var protocol: String? = null
                var token: String? = null
                // The first line is scanned too, but it counts only if it contains "=".
                for (line in lines) {
                    if (line.contains("=")) {
                        // Only the first "=" splits, so a value may hold "=" (base64 padding).
                        val parts = line.split("=", limit = 2)
                        val key = parts[0]
                        val value = parts[1]
                        // Matching is by prefix, so any key that starts with $PROTOCOL is taken.
                        // If a key repeats, the last value wins.
                        if (key.startsWith("\$PROTOCOL")) {
                            // Locale.ROOT keeps the lowercasing the same whatever the default
                            // locale is.
                            protocol = value.lowercase(Locale.ROOT)
                            continue
                        }
                        if (key.startsWith("\$SSOTKP")) {
                            token = value
                            continue
                        }
                        // Every other "$" key is dropped, and only plain KEY=value lines are
                        // passed on.
                        if (!line.startsWith("\$")) {
                            // For example, "RELAY_SESSION=local-2" sets isLocal and is still added
                            // to parameters.
                            if (key.startsWith("RELAY_SESSION") && value.contains("local")) {
                                isLocal = true
                            }
                            parameters.add(line)
                        }
                    }
                }
                if (!host.isBlank() && !protocol.isNullOrBlank() && !token.isNullOrBlank()) {
                    result = DeviceLoginResponseDto(host, port, isLocal, protocol, token, parameters)
                } else {
                    DeviceLoginResponseDto.logger.warn("Received invalid device login response data")
                }
            }
        } else {
            CloudDeviceRepository.logger.warn("[${device.name}] Login request completed unsuccessfully: $response")
        }
        return result
    }
}
