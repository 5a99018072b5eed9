/*
 * Receives cloud messages and new registration tokens for the app. Each incoming message is logged
 * and its data map is copied into a job that the job scheduler runs in NotificationHandlerService
 * once any network is available. The job ID and the "messageId" extra both come from the message
 * ID's hash. On Android 13 and later the job is expedited; on older releases it is marked as a
 * prefetch instead. A new token is stored on the injected MessagingInitializer and then the
 * FcmRegistrar's update() is called.
 */
package net.rendadex.mobile.notifications

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import common.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.devices.MessagingInitializer
import app.devices.FcmRegistrar

/**
 * Implementation of a Service that receives messages from Firebase Cloud Messaging.
 */
class CloudMessagingService : FirebaseMessagingService(), KoinComponent {

    companion object {
        private val logger = Logger("CloudMessagingService", 0)
    }

    /*
     * Lazily injected; resolved only when first used.
     */
    private val sessionLazy: Lazy<MessagingInitializer> = inject()
    /**
     * Both dependencies come from Koin through inject(), so neither is looked up until onNewToken
     * reads .value.
     */
    private val syncLazy: Lazy<FcmRegistrar> = inject()

    /**
     * Schedules a [NotificationHandlerService] job for handling the payload data.
     */
    @SuppressLint("ObsoleteSdkInt", "NewApi")
    override fun onMessageReceived(message: RemoteMessage) {
        // This is true only when a running process has exactly the package name, and it is used
        // only in the log line below.
        val alive = ContextCompat.getSystemService(this, ActivityManager::class.java)
            ?.runningAppProcesses?.any { it.processName == packageName } ?: false

        with(logger) {
            v {
                "onMessageReceived, app alive: ${
                    if (alive) "alive" else "dead"
                }"
            }
        }

        val priority = message.priority

        message.data.toString().also {
            with(logger) {
                v {
                    "Display priority: $priority, data: $it"
                }
            }
        }

        // Every data entry is copied as a string, so the handler service reads each field with
        // getString.
        val payloadData = PersistableBundle().apply {
            message.data.forEach { putString(it.key, it.value) }
        }

        // A message without an ID gets job ID 0. Because the job scheduler replaces a pending job
        // that has the same ID, two such messages can share one job.
        val id = message.messageId?.hashCode() ?: 0
        payloadData.putInt("messageId", id)

        val jobInfoBuilder = JobInfo.Builder(
            id, ComponentName(this, NotificationHandlerService::class.java))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setExtras(payloadData)

        // Both branches set the same network size estimates: 3 * 1024 * 1024 = 3,145,728 bytes of
        // download and 1,024 bytes of upload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            jobInfoBuilder
                .setExpedited(true)
                .setEstimatedNetworkBytes(3 * 1024 * 1024L, /* 3 MiB*/
                    1024L) /* 1 KiB*/
        } else {
            jobInfoBuilder
                // Alternative to setExpedited on older releases
                .setImportantWhileForeground(true)
                // Estimated download and upload sizes of the job.
                .setEstimatedNetworkBytes(3 * 1024 * 1024L, /* 3 MiB*/
                    1024L) /* 1 KiB*/
                // Mark the job as a prefetch
                .setPrefetch(true)
        }
        // The value returned by schedule() is not checked.
        getSystemService(Context.JOB_SCHEDULER_SERVICE)
            .let { it as JobScheduler }
            .schedule(jobInfoBuilder.build())
    }

    override fun onNewToken(token: String) {
        logger.d { "onNewToken" }
        // The token is assigned before update() is called, so update() runs after the new value is
        // already in place.
        sessionLazy.value.pushToken.value = token
        syncLazy.value.update()
    }
}
