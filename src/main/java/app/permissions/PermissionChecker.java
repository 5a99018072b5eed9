/*
 * Parcelable contract for checking string keys and action-camera permissions.
 */
package app.permissions;

import android.os.Parcelable;

public interface PermissionChecker extends Parcelable {
    public boolean contains(String key);
    boolean hasPermission(String actionId, String cameraId);

}
