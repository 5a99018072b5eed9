/*
 * Timer callback with three jobs chosen by mode. Mode 0 works out whether a Site's devices use a
 * cloud connection. When the cloud-connected state of the panes' tenants changes, it restarts or
 * drops the player fragment's alert timer and posts a runnable to it. Mode 1 forwards a changed
 * playback time to the player fragment. Any other mode runs one step of the event search results
 * fragment's task. The player fragment runnables are posted with runOnUiThread rather than run on
 * the timer thread.
 */
package app.cameraui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.camera.CameraDevice;
import app.connect.Site;
import app.device.CloudDevice;
import app.device.ConnectionType;
import kotlin.collections.CollectionsKt;
import app.eventsearch.EventSearchResultsFragment;
import app.playback.PlaybackTimeRunnable;
import app.ui.JobController;
import common.Logger;
import model.FilterState;
import net.rendadex.mobile.ui.player.VideoController;
import net.rendadex.mobile.ui.player.VideoPane;

public final class PlaybackPollTask extends TimerTask {
    public final int mode;
    public final Object owner;

    /**
     * owner must be a VideoController for modes 0 and 1 and an EventSearchResultsFragment
     * otherwise; run casts it without a check.
     */
    public PlaybackPollTask(Object video, int mode) {
        this.mode = mode;
        this.owner = video;
    }

    @Override
    public final void run() {
        int i = mode;
        Logger logger = VideoController.LOG;
        Object x = owner;
        switch (i) {
            case 0: {
                logger.getClass();
                VideoController videoController = (VideoController) x;
                FilterState videoSource = videoController.videoSource;
                // This mode ignores any video source that is not a Site.
                if (videoSource instanceof Site) {
                    Iterable list = ((Site) videoSource).devices.devices;
                    ArrayList connectionTypes = new ArrayList();
                    for (CloudDevice cloudDevice : (Iterable<CloudDevice>) list) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cloudDevice, "it");
                        connectionTypes.add(cloudDevice.connectionType);
                    }
                    // CloudConn is chosen when at least one device reports it, e.g. [HttpConn,
                    // CloudConn] gives CloudConn; an empty list, or one with no CloudConn, gives
                    // HttpConn and ends this run.
                    ConnectionType connectionType = (connectionTypes.isEmpty() || !connectionTypes.contains(ConnectionType.CloudConn)) ? ConnectionType.HttpConn : ConnectionType.CloudConn;
                    if (connectionType == ConnectionType.CloudConn) {
                        ArrayList panes = videoController.panes;
                        ArrayList tenantIds = new ArrayList();
                        Iterator it = panes.iterator();
                        while (it.hasNext()) {
                            tenantIds.add(((CameraDevice) ((VideoPane) it.next()).camera).device.getTenantId());
                        }
                        // Duplicate tenants are removed so getConnectionType is asked at most once
                        // per tenant; panes with tenants A, A, B give at most two calls.
                        List distinctTenantIds = CollectionsKt.distinct(tenantIds);
                        // true when any tenant reports connection type 2
                        boolean cloudConnected = false;
                        if (!distinctTenantIds.isEmpty()) {
                            Iterator tenantIterator = distinctTenantIds.iterator();
                            while (tenantIterator.hasNext()) {
                                // The loop stops at the first tenant that returns 2; with no
                                // panes, cloudConnected stays false.
                                if (videoController.getConnectionType((String) tenantIterator.next()) == 2) {
                                    cloudConnected = true;
                                    break;
                                }
                            }
                        }
                        // Acting only on a change means repeated polls with the same result do not
                        // restart the timer or post again.
                        if (videoController.playing != cloudConnected) {
                            videoController.playing = cloudConnected;
                            VideoPlayerFragment videoPlayerFragment = videoController.videoPlayerFragment;
                            if (videoPlayerFragment != null) {
                                JobController jobController = videoPlayerFragment.alertTimer;
                                if (jobController != null) {
                                    // The old timer is cancelled in both branches, so it does not
                                    // keep running after it is replaced or dropped.
                                    jobController.cancel();
                                }
                                if (cloudConnected && (videoPlayerFragment.getCameraItem() instanceof Site)) {
                                    // The Site's accessLevel is read as seconds, e.g. 30 gives an
                                    // interval of 30000 ms.
                                    long intervalMillis = TimeUnit.SECONDS.toMillis(((Site) videoPlayerFragment.getCameraItem()).accessLevel);
                                    (videoPlayerFragment.alertTimer = new JobController(intervalMillis, new PlayerActions(videoPlayerFragment, 3), false)).start();
                                    Activity mPlayerAct = videoPlayerFragment.getActivity();
                                    if (mPlayerAct != null) {
                                        mPlayerAct.runOnUiThread(new PlayerRunnable(videoPlayerFragment, 1));
                                    }
                                } else {
                                    // Reached when the state became false or the fragment's item
                                    // is not a Site; the timer is dropped and the mode-2 runnable
                                    // is posted.
                                    videoPlayerFragment.alertTimer = null;
                                    Activity mPlayerAct2 = videoPlayerFragment.getActivity();
                                    if (mPlayerAct2 != null) {
                                        mPlayerAct2.runOnUiThread(new PlayerRunnable(videoPlayerFragment, 2));
                                    }
                                }
                            }
                        } else {
                            logger.getClass();
                        }
                    }
                }
                return;
            }
            case 1: {
                VideoController videoController2 = (VideoController) x;
                long playbackTime = videoController2.getPlaybackTime();
                // A value of -1 or less means no time is available; creationTime holds the last
                // value forwarded, so an unchanged time is skipped.
                if (playbackTime > -1) {
                    if (playbackTime != videoController2.creationTime) {
                        videoController2.creationTime = playbackTime;
                        new Date(videoController2.creationTime).toString();
                        logger.getClass();
                        VideoPlayerFragment videoPlayerFragment2 = videoController2.videoPlayerFragment;
                        if (videoPlayerFragment2 != null) {
                            long playbackMillis = videoController2.creationTime;
                            Activity mPlayerAct3 = videoPlayerFragment2.getActivity();
                            if (mPlayerAct3 != null) {
                                // The time is copied into a local before posting, so the runnable
                                // carries the value read on this tick.
                                mPlayerAct3.runOnUiThread(new PlaybackTimeRunnable(1, playbackMillis, videoPlayerFragment2));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                EventSearchResultsFragment eventSearchResultsFragment = (EventSearchResultsFragment) x;
                // One auto-scroll step of the frames: the results fragment's own timelapse step.
                new EventSearchResultsFragment.Task(eventSearchResultsFragment).run();
                return;
            }
        }
    }
}
