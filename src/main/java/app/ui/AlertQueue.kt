package app.ui

import android.app.Activity
import app.connect.SiteInfo
import model.FilterState

/** The activity told when an alert's video opens (MainActivity). */
typealias AlertListener = EmptyMarker

/** Connects to an alert's site, then hands the connected source to the handler. */
class AlertQueue {
    /**
     * A new VideoController2 for each alert, attached on the UI thread.
     */
    fun enqueue(site: SiteInfo, activity: Activity, handler: (FilterState) -> Unit) =
        activity.runOnUiThread { VideoController2().attach(site, activity, handler) }
}
