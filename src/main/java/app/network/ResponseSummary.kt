package app.network

import okhttp3.Response

/** One-line description of a failed response for the log. */
class ResponseSummary(val response: Response) {
    /**
     * For example "404 Not Found (" + url + ")"; the message part can be empty on HTTP/2.
     */
    override fun toString() = "${response.code} ${response.message} (${response.request.url})"
}
