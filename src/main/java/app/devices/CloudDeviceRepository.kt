/*
 * Wraps the account's cloud API for one site or device: each method builds a URL from the
 * account's config provider, adds the authorization header for the site's or device's end user,
 * runs the call on OkHttp and turns the JSON body into DTOs or domain objects. The suspend methods
 * move the blocking call onto Dispatchers.IO, while syncDevices runs it on the calling thread.
 * Device login and login info hand a prepared request, together with this repository, to
 * DeviceLoginTask inside a child coroutine scope. Each method except fetchLoginInfo catches
 * exceptions and returns an empty, null, false or unchanged result, so callers see an absent value
 * rather than a throw.
 */
package app.devices

import app.connect.ArmState
import app.connect.Site
import app.camera.CameraDevice
import app.camera.CameraSource
import app.device.CloudDevice
import app.device.DeviceSet
import app.relay.ScopeEntry
import app.sensor.SensorInfo
import app.dto.CloudCameraDto
import app.dto.DeviceSensorsResponseDto
import app.dto.RelayDto
import app.dto.ContentEnumerationResponse
import app.dto.ContentResponse
import app.dto.DeviceLoginResponseDto
import app.dto.CloudDeviceDto
import app.dto.LocationArmStateDto
import common.Logger
import unnamed.DevicePermissions
import java.util.concurrent.TimeUnit
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Holds one HTTP client and one JSON parser shared by every call; the account supplies both the
 * base URL builder and the per-tenant header, so all requests go to the same configured host.
 */
class CloudDeviceRepository(val account: CloudAccount) :
    KoinComponent {
    companion object {
        /**
         * JvmField exposes the logger as a plain static field, so Java callers reach it without
         * going through the companion accessor.
         */
        @JvmField
        val logger = Logger(CloudDeviceRepository::class.java.simpleName, 0)
    }

    /**
     * Created once per repository and reused by every request except checkUrlReachable, which asks
     * the factory for a client matched to the URL it probes.
     */
    val httpClient = HttpClientFactory.createDefaultClient()
    /**
     * Only encodeDefaults is changed, and it affects encoding alone; decoding keeps the library
     * defaults, so a response key that a DTO does not declare fails decoding and lands in the
     * caller's catch.
     */
    val jsonParser = Json { encodeDefaults = true }

    /**
     * Logs the device in through api/device/login/{deviceId}, authorized as the device's end user;
     * returns null on any failure rather than throwing.
     */
    suspend fun loginDevice(device: CloudDevice, forceH2: Boolean): DeviceLoginResponseDto? {

        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/device/login/${device.deviceId}")
        urlBuilder.addQueryParameter("v", "2")
        urlBuilder.addQueryParameter("rhttpl", "1")
        // When forceH2 is set, two extra query parameters go on the same login URL; the path and
        // the other parameters are unchanged.
        if (forceH2) {
            urlBuilder.addQueryParameter("rhttpt", "1")
            urlBuilder.addQueryParameter("rhttpsl", "1")
        }
        val url = urlBuilder.build()

        // authorizationHeader yields a pair whose first item is used as the header name and whose
        // second is used as the header value.
        val request =
            Request.Builder().url(url).apply { account.authorizationHeader(device.endUserId).let { header(it.first, it.second) } }.build()

        // coroutineScope does not return until every child DeviceLoginTask launches in it has
        // finished, and a failing child cancels the rest and rethrows into the catch below.
        return try {
            // The answer is text lines ("host:port", $PROTOCOL, $SSOTKP, cookies), read by DeviceLoginTask.
            withContext(Dispatchers.IO) { coroutineScope { DeviceLoginTask(device, this@CloudDeviceRepository, request).login(this) } }
        } catch (ex: Exception) {
            // Every exception, including parse failures, ends here and becomes null.
            logger.error("loginDeviceFunc ${device.name} device login failed with ${ex.localizedMessage}")
            null
        }
    }

    /**
     * Lists every sensor at the site through api/sensors, with the tenant and location given as
     * query parameters as well as through the header.
     */
    suspend fun fetchSensors(site: Site): Set<SensorInfo> {
        logger.d { "fetchSensors: site=$site" }
        // Starts empty so that the catch path has a value to return.
        var sensors: Set<SensorInfo> = emptySet()
        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/sensors")
        urlBuilder.addQueryParameter("tenantId", site.endUserId)
        urlBuilder.addQueryParameter("locationId", site.siteId)
        val listUrl = urlBuilder.build()

        val listRequest =
            Request.Builder().url(listUrl).apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }.build()

        try {
            return withContext(Dispatchers.IO) {
                // use closes the response whether decoding succeeds or throws, so a bad body never
                // leaks the connection.
                httpClient.newCall(listRequest).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) {
                        // Only a successful response with a body replaces the empty default; a
                        // non-2xx status or a missing body yields an empty set, not an error.
                        // One entry per device, each with its sensors; flattened into one set.
                        sensors = jsonParser.decodeFromString(
                            ContentEnumerationResponse.Companion.serializer(DeviceSensorsResponseDto.Companion.serializer()), body
                        ).content.flatMap { it.toDomain().sensors as List<SensorInfo> }.toSet()
                    }
                }
                sensors
            }
        } catch (ex: Exception) {
            logger.error("fetchSensorsFunc fetch of sensors failed with ${ex.localizedMessage}")
        }
        // whatever was stored before the failure is returned
        return sensors
    }

    /**
     * Lists the site's relays; the location is in the path and the tenant travels only in the
     * authorization header.
     */
    suspend fun fetchRelays(site: Site): Set<ScopeEntry> {
        logger.d { "fetchRelays: site=$site" }
        var relays: Set<ScopeEntry> = emptySet()
        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/locations/${site.siteId}/relays")
        val listUrl = urlBuilder.build()

        val listRequest =
            Request.Builder().url(listUrl).apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }.build()

        try {
            return withContext(Dispatchers.IO) {
                httpClient.newCall(listRequest).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) {
                        // A blank deviceId or cameraId means the relay is not tied to one.
                        relays = jsonParser.decodeFromString(
                            ContentEnumerationResponse.Companion.serializer(RelayDto.Companion.serializer()), body
                        ).content.map {
                            // For example, a deviceId of "" or "  " becomes null, null stays null
                            // and "d1" is kept, so consumers only need a null check.
                            ScopeEntry(it.id, it.name, it.deviceId?.ifBlank { null }, it.cameraId?.ifBlank { null })
                        }.toSet()
                    }
                }
                relays
            }
        } catch (ex: Exception) {
            logger.error("fetchRelaysFunc fetch of relays failed with ${ex.localizedMessage}")
        }
        // whatever was stored before the failure is returned
        return relays
    }

    /**
     * Returns the site's cameras in server order; the LinkedHashSet keeps that order and drops
     * duplicates.
     */
    suspend fun fetchCameras(site: Site, pageSize: Int): Set<CameraDevice> {
        logger.d { "fetchCameras: site=$site" }
        val cameras = LinkedHashSet<CameraDevice>()

        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/locations/${site.siteId}/cameras")
        urlBuilder.addQueryParameter("includeThumbnails", "true")
        urlBuilder.addQueryParameter("showOutOfServiceCameras", "true")
        // pageSize is sent as the "i" parameter of a single request; no further pages are
        // requested, so at most one page of cameras comes back.
        urlBuilder.addQueryParameter("i", pageSize.toString())
        urlBuilder.addQueryParameter("showOutOfService", "true")
        val listUrl = urlBuilder.build()

        val listRequest =
            Request.Builder().url(listUrl).apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }.build()

        // mapNotNullTo adds to cameras one item at a time, so if toModel throws midway the catch
        // returns the cameras already added, not an empty set.
        return try {
            withContext(Dispatchers.IO) {
                httpClient.newCall(listRequest).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) {
                        // Cameras whose device is not at this site map to null and are left out; a
                        // bad payload throws and is caught below.
                        jsonParser.decodeFromString(
                            ContentEnumerationResponse.Companion.serializer(CloudCameraDto.Companion.serializer()), body
                        ).content.mapNotNullTo(cameras) { it.toModel(site) }
                    }
                }
                cameras
            }
        } catch (ex: Exception) {
            logger.error("fetchCamerasFunc ${site.name} fetch of cameras failed with ${ex.message}")
            return cameras
        }
    }

    /**
     * Returns null when the body cannot be decoded, otherwise the devices toDevice accepts, which
     * may be an empty list.
     */
    private fun parseDeviceEnumeration(
        site: Site,
        response: String
    ): List<CloudDevice>? {
        return try {
            val deviceEnumeration = jsonParser.decodeFromString(
                ContentEnumerationResponse.Companion.serializer(
                    CloudDeviceDto.Companion.serializer()
                ), response
            )
            val deviceVector: ArrayList<CloudDevice> =
                ArrayList<CloudDevice>()
            for (deviceDTO in deviceEnumeration.content) {
                // Each device is built with the site's end user id, so devices inherit the tenant
                // used to fetch them.
                val device: CloudDevice? = deviceDTO.toDevice(site.endUserId)
                if (device != null) {
                    deviceVector.add(device)
                }
            }
            deviceVector
        } catch (ayme: SerializationException) {
            logger.warn("[${site.name}] Encountered an error decoding the Device Enumeration " +
                    " response: $ayme")
            null
        } catch (iae: IllegalArgumentException) {
            logger.warn("[${site.name}] Unable to parse response - not a Device Enumeration response: $iae")
            null
        }
    }

    /**
     * Unwraps the content of a single-item response envelope; any decode or argument error becomes
     * null after a warning.
     */
    private fun parseLocationArmState(response: String): LocationArmStateDto? {
        return try {
            val obj = jsonParser.decodeFromString(
                ContentResponse.Companion.serializer(LocationArmStateDto.Companion.serializer()),
                response
            )
            obj.content
        } catch (ayme: SerializationException) {
            logger.warn("Encountered an error decoding the LocationArmState response: $ayme")
            null
        } catch (iae: IllegalArgumentException) {
            logger.warn("Unable to parse response - not a LocationArmState response: $iae")
            null
        }
    }

    /**
     * Posts a clip export request for the given cameras to api/videoclipexport/initiate; it
     * returns nothing, and the response status is discarded.
     */
    suspend fun initiateVideoClipExport(
        site: Site,
        camerasToExport: List<CameraSource>,
        exportStartTime: Long,
        exportDuration: Int,
        description: String,
        recordingName: String,
        exportQuality: Int,
        selectedExportType: String,
        isExportAudioEnabled: Boolean
    ) {
        logger.d { "initiateVideoClipExport" }
        val cameraLists: MutableList<Map<String, Any?>> = ArrayList()
        val fisheyeMap: MutableMap<String, Int> = LinkedHashMap()
        for (camera in camerasToExport) {
            // Every element must be a CameraDevice; any other CameraSource throws
            // ClassCastException here, before the try, so that exception reaches the caller.
            val cameraDevice = camera as CameraDevice
            val deviceCameraInfo = mapOf(
                "deviceId" to cameraDevice.device.deviceId,
                "cameraId" to cameraDevice.id,
                "cameraName" to cameraDevice.name
            )
            cameraLists.add(deviceCameraInfo)
        }
        // Converts milliseconds to microseconds: an exportStartTime of 1,700,000,000,000 ms is
        // sent as 1,700,000,000,000,000.
        val utcTime: Long =
            TimeUnit.MILLISECONDS.toMicros(exportStartTime)
        val exportRequest: Map<String, Any> = mapOf(
            "deviceAndCameraInfos" to cameraLists,
            "utcTimestamp" to utcTime,
            "duration" to exportDuration,
            "title" to recordingName,
            "desc" to description,
            "quality" to exportQuality,
            "videoType" to selectedExportType,
            "audio" to isExportAudioEnabled,
            "fisheyeParamsMap" to fisheyeMap,
            "streamId" to "event,default"
        )
        // JSONObject wraps the nested maps and list into JSON objects and an array, so
        // deviceAndCameraInfos is serialized as an array of objects.
        val jsonBody = JSONObject(exportRequest)

        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/videoclipexport/initiate")

        val request = Request.Builder().url(urlBuilder.build())
            .apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }
            .method("POST", jsonBody.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // A non-2xx response still completes normally, so neither success nor rejection is
        // reported; only a thrown exception is logged.
        return try {
            withContext(Dispatchers.IO) {
                // Closing without reading the body releases the connection right away.
                httpClient.newCall(request).execute().close()
            }
        } catch (ex: Exception) {
            logger.error("requestExportInitiation failed with ${ex.message}")
        }
    }

    /**
     * Probes an arbitrary URL with the device's credentials; true only for a 2xx status, false for
     * any other status or error.
     */
    suspend fun checkUrlReachable(device: CloudDevice, url: HttpUrl): Boolean {

        val request =
            Request.Builder().url(url).apply { account.authorizationHeader(device.endUserId).let { header(it.first, it.second) } }.build()

        return try {
            // Done inside the try so that a failure creating the client also yields false.
            val httpClientForUrl = HttpClientFactory.clientForUrl(url)
            withContext(Dispatchers.IO) {
                httpClientForUrl.newCall(request).execute().use { response -> response.isSuccessful }
            }
        } catch (ex: Exception) {
            logger.error("checkUrlReachable ${device.name} checkUrlReachable failed with ${ex.message}")
            false
        }
    }

    /**
     * Reads the site's arm state; null covers a non-2xx status, a missing body, an undecodable
     * body and a network error alike.
     */
    suspend fun fetchArmState(site: Site): LocationArmStateDto? {
        logger.d { "fetchArmState: site=$site" }

        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/locations/${site.siteId}/armState")

        val request =
            Request.Builder().url(urlBuilder.build()).apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }.build()

        return try {
            withContext(Dispatchers.IO) {
                httpClient.newCall(request).execute().use { response ->
                    val body = response.body?.string()
                    if (response.isSuccessful && body != null) parseLocationArmState(body) else null
                }
            }
        } catch (ex: Exception) {
            logger.error("fetchArmState failed with $ex")
            null
        }
    }

    /**
     * Sets the site's arm state with a form POST to the same path that fetchArmState reads; true
     * only when the server answers 2xx.
     */
    suspend fun setArmState(site: Site, armState: ArmState): Boolean {
        logger.d { "setArmState: site=$site, armState=$armState" }

        val urlBuilder = account.configProvider.urlBuilder()
        urlBuilder.addPathSegments("api/locations/${site.siteId}/armState")
        val url = urlBuilder.build()

        val formData =
            FormBody.Builder().add("armState", armState.toString()).build()

        val request =
            Request.Builder().url(url).apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }
                .method("POST", formData).build()

        return try {
            withContext(Dispatchers.IO) {
                httpClient.newCall(request).execute().use { response -> response.isSuccessful }
            }
        } catch (ex: Exception) {
            logger.error("setArmState failed with $ex")
            false
        }
    }

    /**
     * Loads the site's devices into [collector]: a fresh copy of each device the cloud lists
     * replaces the older one; a failed call leaves the collector as it was.
     */
    fun syncDevices(site: Site, collector: DeviceSet): DeviceSet {
        val builder = account.configProvider.urlBuilder()
        builder.addPathSegments("api/devices")
        builder.addQueryParameter("locationId", site.siteId)
        builder.addQueryParameter("ptags", "1")
        builder.addQueryParameter("prodLine", "APX")
        val request = Request.Builder().url(builder.build())
            .apply { account.authorizationHeader(site.endUserId).let { header(it.first, it.second) } }.build()
        try {
            httpClient.newCall(request).execute().use { response ->
                val body = response.body.string()
                // The body is read before the status check; a non-2xx status or an undecodable
                // body skips the merge.
                if (response.isSuccessful) {
                    parseDeviceEnumeration(site, body)?.let { collector.mergeFrom(DeviceSet(LinkedHashSet(it))) }
                }
            }
        } catch (e: Exception) {
            logger.warn("[${site.name}] device list not loaded: ${e.localizedMessage}")
        }
        // Always the same instance that was passed in, whether or not the merge ran.
        return collector
    }

    /**
     * The user's permissions on the device (`api/device/logininfo/{locationId}`); empty ones when
     * the call fails.
     */
    suspend fun fetchLoginInfo(device: CloudDevice): DevicePermissions {
        // The path takes the device's locationId rather than its deviceId.
        val builder = account.configProvider.urlBuilder()
        builder.addPathSegments("api/device/logininfo/" + device.locationId)
        val request = Request.Builder().url(builder.build())
            .apply { account.authorizationHeader(device.endUserId).let { header(it.first, it.second) } }.build()
        // Unlike loginDevice, there is no catch here, so exceptions from DeviceLoginTask reach the
        // caller.
        return withContext(Dispatchers.IO) {
            coroutineScope { DeviceLoginTask(device, this@CloudDeviceRepository, request).fetchLoginInfo(this) }
        }
    }

    /**
     * Resolves dependencies from the global Koin context, so Koin must have been started before
     * any injection through this component, or GlobalContext.get throws.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
