package model;

import app.relay.ScopeSet;
import app.ui.VideoController2;

/**
 * A recorder reached directly (a local NVR profile): its connection start, relays and how far
 * back its recordings go.
 */
public interface Endpoint {
    void start(VideoController2 videoController);

    void onInit();

    boolean hasRelayControl();

    ScopeSet getRelays();

    void unsupported();

    /**
     * Milliseconds, unlike the microsecond times of EventRecord.
     */
    long getThreeYearsAgoMillis();
}
