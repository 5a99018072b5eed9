package app.device;

import android.os.Parcelable;

import app.http.Header;
import app.permissions.PermissionChecker;

import okhttp3.HttpUrl;

public interface Device extends Parcelable {
    PermissionChecker getUserPermissions();

    Header getAuthHeader();

    HttpUrl.Builder getDirectState();

    String getDeviceId();

    String getDeviceUrl();

    int getPort();

    HttpUrl.Builder getRelayState();

    String getTenantId();

    ConnectionType getTransport();
}
