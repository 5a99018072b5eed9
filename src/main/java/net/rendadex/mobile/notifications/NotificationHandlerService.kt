/*
 * Turns a message payload delivered as job extras into a custom notification. onStartJob builds
 * collapsed and expanded views from fields such as alertGroupName, locationName, startTime,
 * metadata and category. It adds actions that open an info URL or MainActivity, and posts the
 * notification under the message's ID. For a VIDEO_ALERT that has an image URL, the work moves
 * into a coroutine on Dispatchers.IO. That coroutine downloads the image with retries, then posts
 * the notification and calls jobFinished. In every other case the notification is posted at once
 * and the job ends synchronously.
 */
package net.rendadex.mobile.notifications

import android.app.Notification
import android.app.PendingIntent
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.text.Html
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.Logger
import net.rendadex.mobile.R
import net.rendadex.mobile.net.HttpClientFactory
import net.rendadex.mobile.ui.MainActivity
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.json.JSONArray
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

/**
 * Service that handles Firebase messaging payload data.
 */
class NotificationHandlerService : JobService(), CoroutineScope {

    companion object {
        private val logger = Logger("NotificationHandlerService", 0)

        /**
         * Downloads the image at [url], trying up to six times five seconds apart, and falls back
         * to the default notification image when no attempt got a response.
         */
        private suspend fun loadBitmap(
            service: NotificationHandlerService,
            url: String?,
        ): Bitmap? {
            // A missing URL, or one that cannot be parsed, returns null at once, without retries
            // and without the default image.
            val httpUrl = url?.toHttpUrlOrNull() ?: return null
            val request = Request.Builder()
                .url(httpUrl)
                .build()
            // The count goes from 1 to 6. The five delays between attempts add up to at most 25
            // seconds of waiting, on top of the request time.
            var count = 0
            while (true) {
                try {
                    HttpClientFactory.defaultClient.newCall(request).execute()
                        .use { response ->
                            val stream = response.body?.byteStream()
                            // A response counts as a success only with a 2xx code and a body. The
                            // decoded bitmap, which can be null if decoding fails, is returned
                            // directly.
                            if (response.isSuccessful && stream != null) {
                                return BitmapFactory.decodeStream(stream)
                            }
                            response.body?.close()
                            with(logger) { v { "image request failed: ${response.code}" } }
                        }
                } catch (e: IOException) {
                    with(logger) { e(e) { e.localizedMessage ?: "${e.cause}" } }
                }

                // The check comes before the delay, so the sixth failure stops the loop at once
                // instead of waiting again.
                if (++count >= 6) {
                    break
                }

                delay(5_000L)
            }
            // The fallback drawable is drawn at its intrinsic size into a new ARGB bitmap. The
            // result is null only if the drawable resource cannot be loaded.
            return service.getDrawable(R.drawable.notification_default_image_square)
                ?.let {
                    val bitmap = Bitmap.createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                    bitmap
                }
        }
    }

    /**
     * This is the scope that the image coroutine in onStartJob is launched in, so the download
     * runs on the IO thread pool.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    /**
     * A null parameters object or null extras makes the method return false, and no notification
     * is posted.
     */
    override fun onStartJob(parameters: JobParameters?): Boolean = parameters?.extras?.let { data ->
        @Suppress("MaxLineLength")
        val collapsedContentView = RemoteViews(
            packageName, R.layout.notification_collapsed)
        val expandedContentView = RemoteViews(packageName, R.layout.notification_expanded)

        // The title gets the "active" suffix only when the group name is not blank and
        // isActiveAlert parses as true, case-insensitively. For example, "Front Door" with
        // isActiveAlert "TRUE" becomes "Front Door" plus a space and the active string.
        val alertGroupName =
            data.getString("alertGroupName")?.let { group ->
                if (!group.isBlank() && data.getString("isActiveAlert")?.toBoolean() == true) {
                    group +
                        " " + getString(R.string.notification_title_active)
                } else group
            }
        val eventLocation = data.getString("locationName")
        // startTime is read as epoch milliseconds. A missing or non-numeric value leaves time
        // null, and both timestamp views then get null text. The localized pattern uses HH or hh
        // depending on the device's 24-hour setting.
        val time = data.getString("startTime")?.toLongOrNull()
            ?.let { startTime ->
                SimpleDateFormat(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(),
                        "MMddyyyy " + (if (DateFormat.is24HourFormat(this)) "HH" else "hh") +
                            ":mm:ss a z"),
                    Locale.getDefault()
                ).apply {
                    // A timeZone ID that is not recognized makes TimeZone.getTimeZone return GMT.
                    // Without this extra, the device's default time zone is used.
                    data.getString("timeZone")?.let {
                        with(logger) { d { "apiTimezone: $it" } }
                        timeZone = TimeZone.getTimeZone(it)
                    }
                }.format(startTime)
            }

        collapsedContentView.setTextViewText(R.id.notification_title_collapsed, alertGroupName)

        // Blank parts are dropped and the rest are joined with ", ". For example, "Lobby" and
        // "Camera 3" give "Lobby, Camera 3", and two blank parts give an empty string.
        collapsedContentView.setTextViewText(R.id.notification_body_collapsed,
            listOf(eventLocation, data.getString("primaryMetadataName"))
                .filterNot { it.isNullOrBlank() }.joinToString())
        collapsedContentView.setTextViewText(R.id.notification_timestamp_collapsed, time)

        expandedContentView.setTextViewText(R.id.notification_title, alertGroupName)

        // Each array element must be a JSON object. optString gives an empty string for a missing
        // key, and pairs with a blank name or a blank value are skipped.
        val metadata: MutableList<Pair<String, String>> = mutableListOf()
        data.getString("metadata")?.also {
            JSONArray(it).let { array ->
                (0 until array.length()).asSequence().map { index ->
                    array.getJSONObject(index)
                }
            }.forEach { jsonObject ->
                val name = jsonObject.optString("name")
                val value = jsonObject.optString("value")
                if (!(name.isBlank() || value.isBlank())) {
                    metadata += Pair(name, value)
                }
            }
        }

        // A "<br>" is added only when text comes before it. A "Camera(s)" entry (case-insensitive)
        // wins over a "Sensor" entry. For example, the location "Lobby" and the camera "Cam 2"
        // render as two lines.
        expandedContentView.setTextViewText(
            R.id.notification_details, Html.fromHtml(buildString {
                eventLocation?.let { location ->
                    if (isNotBlank()) append("<br>")
                    append(location)
                }
                (metadata.find { it.first.equals("Camera(s)", true) }
                    ?: metadata.find { it.first.equals("Sensor", true) })?.let { entry ->
                    if (isNotBlank()) append("<br>")
                    append(entry.second)
                }
            }, 0)
        )
        expandedContentView.setTextViewText(R.id.notification_timestamp, time)

        // Every notification from this service is built on the "VideoAlerts" channel.
        val builder = Notification.Builder(this, "VideoAlerts")
            .setSmallIcon(R.drawable.notification_icon)
            .setStyle(Notification.DecoratedCustomViewStyle())
            .setCustomContentView(collapsedContentView)
            .setCustomBigContentView(expandedContentView)

        // The same ID is used both as the notification ID and as the PendingIntent request code.
        // Posting a second notification with an equal ID replaces the first.
        val messageId = data.getInt("messageId")
        // An empty infoUrl produces no action, and neither does an absent one.
        data.getString("infoUrl")?.let { infoUrl ->
            if (infoUrl.isEmpty()) null else Intent(Intent.ACTION_VIEW, Uri.parse(infoUrl))
        }?.let { intent ->
            PendingIntent.getActivity(
                this, messageId, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }?.also {
            @Suppress("LongLine")
            builder.addAction(R.drawable.event_play_icon, getString(R.string.notification_view_details), it)
            // Only NON_VIDEO_ALERT notifications open the info URL when the body is tapped, and
            // those are dismissed on tap.
            if (data.getString("category") == "NON_VIDEO_ALERT") {
                builder.setContentIntent(it).setAutoCancel(true)
            }
        }

        // The whole extras bundle is passed to MainActivity. The activity starts in a fresh task
        // because of the NEW_TASK and CLEAR_TASK flags.
        if (data.getString("category") == "VIDEO_ALERT") {
            val intent = Intent(this, MainActivity::class.java).apply {
                action = "VIEW_VIDEO"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("NotificationPayload", data)
            }
            val pendingViewVideo = PendingIntent.getActivity(this, messageId, intent,
                PendingIntent.FLAG_IMMUTABLE)
            builder.addAction(R.drawable.launcher_image, getString(R.string.notification_view_video),
                pendingViewVideo)
            builder.setContentIntent(pendingViewVideo)
        }

        val imageUrl = data.getString("imageUrl")
        if (data.getString("category") == "VIDEO_ALERT" && imageUrl != null && !imageUrl.isBlank()) {
            // The notification is posted and the job finished once the image is loaded.
            launch {
                // Running inside launch, the call can wait about 25 seconds or more before posting
                // the notification.
                val bitmap = loadBitmap(this@NotificationHandlerService, imageUrl)
                if (bitmap != null) {
                    expandedContentView.setImageViewBitmap(R.id.notification_image, bitmap)
                } else {
                    expandedContentView.setViewVisibility(R.id.notification_image, View.GONE)
                }
                // The views are attached again after the image change, right before build()
                // captures them.
                builder.setCustomContentView(collapsedContentView)
                    .setCustomBigContentView(expandedContentView)
                NotificationManagerCompat.from(this@NotificationHandlerService)
                    .notify(messageId, builder.build())
                // The false argument asks the scheduler not to retry the job.
                jobFinished(parameters, false)
            }
            // The job goes on until the coroutine has posted the notification and finished it.
            return@let true
        }

        // Without an image, the image slot is hidden so the expanded layout leaves no empty space.
        expandedContentView.setViewVisibility(R.id.notification_image, View.GONE)

        NotificationManagerCompat.from(this).notify(messageId,
            builder.build())

        jobFinished(parameters, false)
        // Returning false tells the scheduler that no work is still running for this job.
        false
    } ?: false

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // Returning false means a job that is stopped early is not rescheduled.
        return false
    }
}
