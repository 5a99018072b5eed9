/*
 * Holds the selected video source filter state and lets an activity demand it.
 */
package model;

import android.app.Activity;

public final class VideoSourceHolder {
    public FilterState videoSource;

    public final FilterState requireVideoSource(final Activity activity) {
        final FilterState videoSource;
        // The activity is finished before the throw, so the screen closes even though the caller
        // receives an exception.
        if ((videoSource = this.videoSource) == null) {
            activity.finish();
            throw new IllegalStateException("No video source selected");
        }
        return videoSource;
    }
}
