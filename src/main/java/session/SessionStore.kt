package session

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener

/**
 * Event listener of every app HTTP client: keeps the last requests and how they ended, so a crash
 * report can tell what the app was talking to.
 */
class SessionStore : EventListener() {
    private val calls = ArrayDeque<String>()

    /**
     * A copy taken under the lock, so the caller can read it while calls keep ending on OkHttp
     * threads.
     */
    @Synchronized
    fun recentCalls(): List<String> = calls.toList()

    @Synchronized
    private fun record(call: Call, outcome: String) {
        // At MAX_CALLS the oldest entry goes first, so at most 20 entries are kept.
        if (calls.size == MAX_CALLS) calls.removeFirst()
        // Path only, without host or query.
        calls.addLast("${call.request().method} ${call.request().url.encodedPath} $outcome")
    }

    override fun callEnd(call: Call) = record(call, "ok")

    override fun callFailed(call: Call, ioe: IOException) = record(call, "failed: ${ioe.message}")

    override fun canceled(call: Call) = record(call, "canceled")

    companion object {
        const val MAX_CALLS = 20
    }
}
