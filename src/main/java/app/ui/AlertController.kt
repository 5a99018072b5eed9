package app.ui

import android.app.Activity

import androidx.room.util.performBlocking
import app.sync.CameraLookup
import app.sync.TenantSync
import entities.LocationsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdcIntegrationEventInfo
import model.AlertEventInfo
import model.EndUser
import app.dto.AdcIntegrationEventInfoDto
import okhttp3.Request
import common.Logger
import settings.AccountSettings

import net.rendadex.mobile.cloud.CloudAccount
import android.os.PersistableBundle
import app.database.LocationQuery
import entities.TenantEntity
import entities.TenantType
import kotlinx.serialization.json.Json
import app.dto.ContentResponse
import model.Event
import ui.EventVideoOpener

/**
 * An [AlertController] class responsible for handling alerts associated with cameras.
 *
 * @property activity The [Activity] in which the alert controller operates.
 *
 */
class AlertController(
    @JvmField
    val activity: Activity,
    val cloudAccount: CloudAccount,
    settings: AccountSettings,
    val videoSourceRepository: CameraLookup,
    val sessionStore: TenantSync,
) : EventVideoOpener {
    val pendingQueue = AlertQueue()

    /**
     * The alert fetch runs its request through the shared client, and this scope hosts the
     * controller's coroutines.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Displays an alert for the given event information and an optional notification identifier.
     * If the event's camera is known, the alert is queued for it; otherwise an end user that can access
     * the event is looked up and handed to the [CloudAccount]. If none is found, a toast is shown.
     *
     * @param eventInfo An instance of [AlertEventInfo] containing the details of the alert event.
     * @param cancelNotification An optional [Int] identifier for the notification to be canceled.
     * If null, no notification will be canceled.
     */
    fun showAlert(eventInfo: AlertEventInfo, activity: AlertListener?, cancelNotification: Int?) {
        // A known camera takes priority, and the end-user lookup runs only when the camera is not
        // found.
        videoSourceRepository.findCamera(eventInfo.locationId)?.let {
            pendingQueue.enqueue(it, this.activity, AlertEventHandler(this, it, eventInfo, activity, cancelNotification))
            return
        }
        // check for a user that can access the alerts.
        val endUserId = eventInfo.tenantId
        val dao = sessionStore.dao
        // The end user is looked up by the event's tenant id; no matching row yields null, and the
        // toast path follows.
        val endUser = tenantById(dao, endUserId)
            ?.run { EndUser(tenantId, name, parentTenantId) }
        if (endUser != null) {
            cloudAccount.loadLocations(endUser, ClickHandler(this, eventInfo, activity, cancelNotification))
            return
        }
        // Toast 1 means neither a camera nor an accessible end user was found.
        this.activity.runOnUiThread(ToastRunnable(this, 1))
    }

    /**
     * Fetches the alert event information for a given integration event from the connected [CloudAccount].
     *
     * If event information is returned, [showAlert] is called with it.
     * Otherwise a toast is shown to inform the user. The request runs on [Dispatchers.IO].
     *
     * @param eventInfo The [AdcIntegrationEventInfo] containing the details of the integration event.
     * @param cancelNotification An optional integer ID of the notification to cancel.
     */
    suspend fun fetchEventVideo(
        eventInfo: AdcIntegrationEventInfo,
        activity: AlertListener?,
        cancelNotification: Int?,
    ) {
        // Each query value comes straight from the integration event, and the request builds its
        // query from these four fields.
        val url = cloudAccount.configProvider.urlBuilder().run {
            addPathSegments("api/device/video/data")
            addQueryParameter("i", eventInfo.integrationId)
            addQueryParameter("d", eventInfo.deviceId)
            addQueryParameter("dc", eventInfo.deviceCategory)
            addQueryParameter("t", eventInfo.timestamp)
            build()
        }
        val request = Request.Builder().url(url).build()
        withContext(Dispatchers.IO) { eventVideoInfo(request) }?.let {
            showAlert(it, activity, cancelNotification)
        } ?: this.activity.runOnUiThread(ToastRunnable(this, 0))
    }

    /** Opens an alert (push, /video/redirect link) or integration event (/device/video link). */
    override suspend fun openEvent(event: Event, activity: Activity, bundle: PersistableBundle?) {
        // The notification to take down once the video opens (absent for links).
        val notificationId = bundle?.getInt("messageId")
        when (event) {
            is AlertEventInfo -> showAlert(event, activity as? AlertListener, notificationId)
            is AdcIntegrationEventInfo -> fetchEventVideo(event, activity as? AlertListener, notificationId)
        }
    }

    /** The integration event's alert info from the cloud, or null when there is none. */
    private fun eventVideoInfo(request: Request): AlertEventInfo? = try {
        cloudAccount.httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) null
            else Json.decodeFromString(ContentResponse.Companion.serializer(AdcIntegrationEventInfoDto.Companion.serializer()), body)
                .content.toEventInfo()
        }
    } catch (e: Exception) {
        TAG.warn("Event video request failed: $e")
        null
    }

    companion object {
        @JvmField
        val TAG = Logger(AlertController::class.java.simpleName, 0)
    }
}

/** The stored tenant (end user) with this id, or null. */
private fun tenantById(dao: LocationQuery, id: String): TenantEntity? =
    performBlocking(dao.database, true, false) { connection ->
        val statement = connection.prepare("SELECT tenantId, name, type, parentTenantId FROM tenants WHERE tenantId = ?")
        try {
            statement.bindText(1, id)
            if (!statement.step()) null
            else TenantEntity(statement.getText(0), statement.getText(1), TenantType.valueOf(statement.getText(2)),
                if (statement.isNull(3)) null else statement.getText(3))
        } finally {
            statement.close()
        }
    }
