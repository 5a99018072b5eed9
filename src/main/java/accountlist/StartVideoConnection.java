/*
 * Action asking the UI to start video for the carried source; equality and hash depend only on
 * that source, so repeated requests for equal sources compare equal.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;
import model.FilterState;

public final class StartVideoConnection extends NavigationAction {
    public final FilterState videoSource;

    public StartVideoConnection(FilterState videoSource) {
        super();
        Intrinsics.checkNotNullParameter(videoSource, "videoSource");
        this.videoSource = videoSource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // null or any other type is never equal.
        if (!(o instanceof StartVideoConnection)) return false;
        StartVideoConnection startVideoConnection = (StartVideoConnection) o;
        if (!Intrinsics.areEqual(videoSource, startVideoConnection.videoSource)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return videoSource.hashCode();
    }

    @Override
    public final String toString() {
        return "StartVideoConnection(videoSource=" + videoSource + ")";
    }
}
