package model;

import android.os.Parcelable;

/**
 * Anything the app keys by a string id and passes in parcels (cameras, sensors, event types).
 */
public interface Identifiable extends Parcelable {
    String getId();
}
