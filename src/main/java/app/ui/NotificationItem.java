package app.ui;

/** What the video controller reports on its event bus. */
public enum NotificationItem {
    VC_STATE_STARTED,
    VC_STATE_SEEKING
}
