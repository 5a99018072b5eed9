package app.http

import okhttp3.Response

/** A response as a log line: code, message and URL. */
class ResponseSummary(private val response: Response) {
    /**
     * For example, 404 Not Found followed by the request URL; the body is never read.
     */
    override fun toString() = "${response.code} ${response.message} ${response.request.url}"
}
