package app.devices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** Runs [request] on [client] off the caller's thread; the call with its response. */
suspend fun iUrlConnection(client: OkHttpClient, request: Request): Pair<Call, Response> =
    withContext(Dispatchers.IO) {
        val call = client.newCall(request)
        // The caller gets the Call as well, and must close the Response.
        call to call.execute()
    }
