/*
 * Runs the stored request with the owner's HTTP client when the object is invoked.
 */
package app.devices

import okhttp3.Request

internal class FetchRequest(
    private val owner: FcmRegistrar,
    private val provider: Request,
) {
    suspend operator fun invoke() = iUrlConnection(owner.httpClient, provider)
}
