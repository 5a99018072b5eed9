/*
 * Turns event-search JSON into EventSearchResponse objects for EventSearchCollector and fetches
 * each device's searchable event types. The device's type list is intersected with the types
 * EventTypeLoader knows for the same mode. The companion logger is shared with the collector.
 * Decoding and network problems end as null or an empty list rather than as thrown exceptions.
 */
package app.devices

import android.content.Context
import app.device.CloudDevice
import app.dto.ContentResponse
import unnamed.EventSearchResponseDto
import app.dto.EventSearchTypeDto
import app.eventsearch.EventSearchMode
import app.result.EventTypeLoader
import common.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import model.EventSearchResponse
import model.EventType
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EventSearchRepository : KoinComponent {
    /**
     * Resolved from Koin only on first use, which is the loadEventTypes call in filterEventTypes.
     */
    private val context by lazy { get<Context>() }
    /**
     * Extra fields in device JSON are ignored, so they do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    companion object {
        val logger = Logger(EventSearchRepository::class.java.simpleName, 0)
    }

    /**
     * Only SerializationException and IllegalArgumentException become null; any other exception
     * reaches the caller.
     */
    internal fun parseSearchResponse(responseString: String): EventSearchResponse? {
        return try {
            val dto = json.decodeFromString(EventSearchResponseDto.Companion.serializer(), responseString)
            EventSearchResponse(dto.truncatedTime, dto.content, dto.truncated)
        } catch (e: SerializationException) {
            logger.error("Encountered an error decoding the EventSearchResponse: $e")
            null
        } catch (e: IllegalArgumentException) {
            logger.error("Unable to parse response - not an EventSearchResponse: $e")
            null
        }
    }

    /**
     * A local type is kept when any reported DTO has an eventType equal to its key. The result
     * keeps the local list's order, and any failure yields an empty list.
     */
    private fun filterEventTypes(content: String, mode: EventSearchMode): List<EventType> {
        return try {
            // Keeps only the locally known event types that the device reports as searchable
            val serializer = ContentResponse.Companion.serializer(ListSerializer(EventSearchTypeDto.Companion.serializer()))
            val searchTypesResponse = json.decodeFromString(serializer, content)
            val searchTypes = searchTypesResponse.content

            EventTypeLoader.loadEventTypes(context, mode).filter { eventType ->
                searchTypes.any { it.eventType == eventType.key }
            }
        } catch (e: Exception) {
            logger.error("Failed to parse event search types response: ${e.localizedMessage}")
            emptyList()
        }
    }

    suspend fun fetchEventTypes(device: CloudDevice, searchMode: EventSearchMode): List<EventType> {
        // The lowercased mode name becomes the last path segment after api/eventsearch/types.
        val modeParams = searchMode.toString().lowercase()
        val client = HttpClientFactory.clientForHost(device.host)
        val urlBuilder = device.getDirectState()
        urlBuilder.addPathSegment("api")
        urlBuilder.addPathSegments("eventsearch/types")
        urlBuilder.addPathSegment(modeParams)
        val requestBuilder = Request.Builder()
        requestBuilder.url(urlBuilder.build())
        val header = device.getAuthHeader()
        requestBuilder.addHeader(header.first, header.second)
        val request = requestBuilder.build()

        return try {
            withContext(Dispatchers.IO) {
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val responseBody = response.body.string()
                        logger.d { "[$modeParams] Event types from ${device.name}: $responseBody" }

                        val typesList = filterEventTypes(responseBody, searchMode)
                        // This exits the withContext block with the list, and the outer return
                        // passes it on.
                        return@withContext typesList
                    }
                    // On a non-success status, the HTTP code is logged and the result is empty.
                    logger.error("Failed to fetch event types from ${device.name}: ${response.code}")
                    return@withContext emptyList<EventType>()
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged only at debug level and give the same empty list as a
            // non-success status.
            logger.d { "Error fetching event types from ${device.name}: ${e.localizedMessage}" }
            return emptyList()
        }
    }
}
