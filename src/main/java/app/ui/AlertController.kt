package app.ui

import android.app.Activity

import db.Queries
import app.sync.CameraLookup
import app.sync.TenantSync
import entities.LocationsEntity
import factories.Scopes
import initializers.ScopeInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AdcIntegrationEventInfo
import model.AlertEventInfo
import model.EndUser
import network.buildEventSearch
import okhttp3.Request
import queries.EndUserQuery
import settings.AlertSettings

import net.rendadex.mobile.cloud.CloudAccount

/**
 * An [AlertController] class responsible for handling alerts associated with cameras.
 *
 * @property activity The [Activity] in which the alert controller operates.
 *
 */
class AlertController(
    val activity: Activity,
    val cloudAccount: CloudAccount,
    settings: AlertSettings,
    val videoSourceRepository: CameraLookup,
    val sessionStore: TenantSync,
) {
    val pendingQueue = AlertQueue()

    /**
     * The alert fetch runs its request through the shared client, and this scope hosts the
     * controller's coroutines.
     */
    val coroutineScope = Scopes.create(ScopeInitializer(2))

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
        videoSourceRepository.findCamera(eventInfo.cameraId)?.let {
            pendingQueue.enqueue(it, this.activity, AlertEventHandler(this, it, eventInfo, activity, cancelNotification))
            return
        }
        // check for a user that can access the alerts.
        val endUserId = eventInfo.tenantId
        val dao = sessionStore.dao
        // The end user is looked up by the event's tenant id; no matching row yields null, and the
        // toast path follows.
        val endUser = (Queries.perform(dao.database, true, true, EndUserQuery(12, endUserId, dao)) as LocationsEntity?)
            ?.run { EndUser(user.id, user.name, user.id) }
        if (endUser != null) {
            cloudAccount.authorizeEndUser(endUser, ClickHandler(this, eventInfo, activity, cancelNotification))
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
        val url = cloudAccount.api.urlBuilder().run {
            addPathSegments("api/device/video/data")
            addQueryParameter("i", eventInfo.integrationId)
            addQueryParameter("d", eventInfo.deviceId)
            addQueryParameter("dc", eventInfo.deviceCategory)
            addQueryParameter("t", eventInfo.timestamp)
            build()
        }
        val request = Request.Builder().url(url).build()
        (withContext(Dispatchers.IO, buildEventSearch(this, request, null, 4)) as AlertEventInfo?)?.let {
            showAlert(it, activity, cancelNotification)
        } ?: this.activity.runOnUiThread(ToastRunnable(this, 0))
    }

    companion object {
        @JvmField
        val TAG = TagLogger(AlertController::class.java.simpleName, 0)
    }
}
