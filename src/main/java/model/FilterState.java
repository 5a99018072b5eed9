package model;

import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import app.camera.CameraSet;
import app.permissions.PermissionChecker;
import app.sensor.SensorSet;
import app.ui.TimeZoneFormatter;
import app.ui.VideoController2;

/**
 * The connected video source (a cloud Site or a local DeviceProfile): its cameras, sensors, time
 * zone and the event types it can search.
 */
public interface FilterState extends Parcelable {
    CameraSet getCameras();

    SensorSet getSensors();

    TimeZoneFormatter getTimeZoneUtil();

    String getName();

    void startSync(VideoController2 controller);

    void cancelSync();

    /** What the user may do here (also the source's capabilities, e.g. VIDEO_LIVE, VIDEO_SEARCH). */
    default PermissionChecker getUserPermissions() {
        // Null when the source gives no permissions; check before use.
        return null;
    }

    // A source with no typed event search has no types of its own.
    default List getIntrusionEventTypes() {
        // Collections.emptyList is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    default List getAccessEventTypes() {
        return Collections.emptyList();
    }

    default List getAnalyticsEventTypes() {
        return Collections.emptyList();
    }
}
