package app.device;

import android.os.Parcelable;

import app.permissions.PermissionChecker;

import gh.t_2;

import model.Provider;

public interface Device extends Provider, Parcelable {
    PermissionChecker getConnectSettings();

    t_2 getDirectState();

    String getDeviceId();

    String getDeviceUrl();

    int getPort();

    t_2 getRelayState();

    String getTenantId();

    Transport getTransport();
}
