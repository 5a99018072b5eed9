/*
 * Sends one event-search POST to each cloud device that has recVid set and a non-empty host, one
 * device at a time, and merges what comes back. Parsing is delegated to EventSearchRepository, and
 * each parsed response is gathered into a local list. The merged records are then sorted newest
 * first, cut back to the range every truncated device fully covers, and capped at 200. A failing
 * device is logged and skipped, and a non-success reply is skipped silently, so the result may
 * cover only some devices.
 */
package app.devices

import app.device.CloudDevice
import app.device.DeviceSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.EventRecord
import model.EventSearchResponse
import net.rendadex.mobile.net.HttpClientFactory
import org.json.JSONArray
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Runs the event search on every enabled device that has a host, one after another,
 * and merges the results into a single response.
 */
class EventSearchCollector(
    private val eventTypes: Array<String>,
    private val deviceRepository: DeviceSet,
    private val searchRepository: EventSearchRepository,
    private val sourceIds: Array<String>,
    private val startTime: Long,
    private val endTime: Long,
    private val duration: Long,
    private val greaterThanDuration: Boolean,
) {
    suspend fun collect(): EventSearchResponse {
        // With an empty eventTypes, any() gives false and all() gives true, so neither sourceIds
        // nor queueSourceIds is sent.
        val hasQueue = eventTypes.any { it.equals("queue", ignoreCase = true) }
        val isExclusivelyQueue = eventTypes.all { it.equals("queue", ignoreCase = true) }

        val responses = mutableListOf<EventSearchResponse>()
        val cloudDevices = deviceRepository.devices.filterIsInstance<CloudDevice>().filter { it.recVid && it.host.isNotEmpty() }

        for (device in cloudDevices) {
            val requestBodyJson = JSONObject().apply {
                // For example, types ["queue", "motion"] send both id keys, ["queue"] sends only
                // queueSourceIds and ["motion"] sends only sourceIds; both keys carry the same
                // ids.
                if (!isExclusivelyQueue) put("sourceIds", JSONArray(sourceIds))
                if (hasQueue) put("queueSourceIds", JSONArray(sourceIds))
                put("eventTypes", JSONArray(eventTypes))
                put("startTime", startTime)
                put("endTime", endTime)
                put("duration", duration)
                put("greaterThanDuration", greaterThanDuration)
                put("sortReverse", true)
                // Each device returns at most 200 records, newest first, which matches the 200 cap
                // applied after merging.
                put("maxResults", 200)
            }.toString()

            val requestBody = requestBodyJson.toRequestBody("application/json".toMediaType())
            val urlBuilder = device.getDirectState()
            urlBuilder.addPathSegment("api")
            urlBuilder.addPathSegments("eventsearch/sources")
            val requestBuilder = Request.Builder()
            requestBuilder.url(urlBuilder.build())
            val header = device.getAuthHeader()
            requestBuilder.addHeader(header.first, header.second)
            requestBuilder.method("POST", requestBody)
            requestBuilder.tag("1701-D")
            val request = requestBuilder.build()

            // The catch sits inside the loop, so one device's exception does not stop the
            // remaining devices from being queried.
            try {
                withContext(Dispatchers.IO) {
                    HttpClientFactory.clientForHost(device.host).newCall(request).execute().use { response ->
                        if (response.isSuccessful) {
                            // An unparsable body makes parseSearchResponse return null, and the
                            // device then adds nothing.
                            searchRepository.parseSearchResponse(response.body.string())?.let { responses.add(it) }
                        }
                    }
                }
            } catch (e: Exception) {
                EventSearchRepository.logger.error("Network error for device ${device.name}: ${e.localizedMessage}")
            }
        }

        val allRecords = mutableListOf<EventRecord>()
        for (response in responses) {
            allRecords.addAll(response.content)
        }

        // Records from all devices are ordered by startTime, newest first, before any cut.
        var sortedRecords = allRecords.sortedWith(compareByDescending { it.startTime })
        val tooManyRecords = sortedRecords.size > 200
        var truncated = tooManyRecords

        // This block only runs when at least one device answered successfully.
        if (!responses.isEmpty()) {
            val anyTruncated = responses.any { it.truncated }
            if (anyTruncated) truncated = true
            // Drop records older than the latest cut-off among the devices that were truncated.
            val deviceCutoff = responses.filter { it.truncated }
                .mapNotNull { r -> r.content.minOfOrNull { it.startTime } }.maxOrNull()
            // For example, if device A was truncated with its oldest record at 100 and device B at
            // 150, the cutoff is 150. Below 150, B's records are missing, so everything older is
            // dropped from all devices.
            if (deviceCutoff != null) sortedRecords = sortedRecords.filter { it.startTime >= deviceCutoff }
        }

        // tooManyRecords was computed before the cutoff filter, so the 200 cap uses the pre-filter
        // count.
        if (tooManyRecords) {
            sortedRecords = sortedRecords.take(200)
        }

        // truncatedTime is the startTime of the oldest kept record. It is 0 when nothing was
        // truncated or no record is left.
        val truncatedTime = if (truncated) {
            sortedRecords.lastOrNull()?.startTime ?: 0L
        } else 0L

        return EventSearchResponse(truncatedTime, sortedRecords, truncated)
    }
}
