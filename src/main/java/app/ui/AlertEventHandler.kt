/*
 * Runs when a site's filter state becomes available and opens the alert's video only for the site
 * this handler was built for. It first checks that the site allows video search, then cancels the
 * alert's notification and hands the event to the main activity's video player.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import app.connect.SiteInfo
import model.AlertEventInfo
import model.FilterState

import net.rendadex.mobile.R
import net.rendadex.mobile.ui.MainActivity

class AlertEventHandler(
    val owner: AlertController,
    val source: SiteInfo,
    val eventInfo: AlertEventInfo,
    val activity: AlertListener?,
    val notificationId: Int?,
) : (FilterState) -> Unit {
    override fun invoke(connectedVideoSource: FilterState) {
        // Reference identity: an equal but different site object is ignored.
        if (connectedVideoSource === source) {
            if (!source.userPermissions.contains("VIDEO_SEARCH"))
                Toast.makeText(owner.activity, R.string.event_search_permissions, Toast.LENGTH_SHORT).show()
            else if (activity != null) {
                val mainActivity = activity as MainActivity
                val bundle = Bundle().apply {
                    putParcelable("AlertEventInfo", eventInfo)
                }
                // The notification is taken down before the player opens; with a null id nothing
                // is cancelled.
                if (notificationId != null)
                    (mainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(notificationId)
                mainActivity.openVideoPlayer(connectedVideoSource, bundle)
            }
        }
    }
}
