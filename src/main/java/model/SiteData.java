package model;

import java.util.List;

import app.permissions.PermissionChecker;
import app.relay.ScopeSet;
import app.ui.VideoController2;

/**
 * What a cloud site adds to a video source: its areas, relays and permissions, and the sync that
 * fills them.
 */
public interface SiteData {
    List getSchedules();

    List getScenes();

    List getZones();

    PermissionChecker getUserPermissions();

    boolean hasRelayControl();

    ScopeSet getRelays();

    /**
     * Same signatures as FilterState's startSync and cancelSync.
     */
    void startSync(VideoController2 controller);

    void cancelSync();

    long getRetentionCutoff();
}
