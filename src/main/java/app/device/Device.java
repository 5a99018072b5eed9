/*
 * Parcelable contract for a device's connection details: ids, URL and port, an auth header pair,
 * direct and relay URL builders, user permissions and transport type.
 */
package app.device;

import android.os.Parcelable;

import app.permissions.PermissionChecker;

import kotlin.Pair;
import okhttp3.HttpUrl;

public interface Device extends Parcelable {
    PermissionChecker getUserPermissions();

    Pair<String, String> getAuthHeader();

    HttpUrl.Builder getDirectState();

    String getDeviceId();

    String getDeviceUrl();

    int getPort();

    HttpUrl.Builder getRelayState();

    String getTenantId();

    ConnectionType getTransport();
}
