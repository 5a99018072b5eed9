package model;

import android.os.Parcelable;

/**
 * A search source (camera, sensor or event type) identified by its id.
 */
public interface Identifiable extends Parcelable {
    String getId();
}
