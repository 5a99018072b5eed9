package model;

/** Watches the sync a video source runs for it (VideoController2). */
public interface SyncObserver {
}
