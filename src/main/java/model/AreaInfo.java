package model;

import android.os.Parcelable;

/**
 * A zone, schedule or scene of a site; the site only parcels them.
 */
public interface AreaInfo extends Parcelable {
}
