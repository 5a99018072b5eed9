package app.devices

internal class FetchRequest(
    private val owner: Flags,
    private val provider: DateTimeLayoutBinding,
) {
    /**
     * Each call starts a fresh request built from the owner's shared HTTP client.
     */
    suspend operator fun invoke() = iUrlConnection(owner.httpClient, provider)
}
