/*
 * Drives the busy UI around a site sync. attach stores the source, hides the keyboard, shows a
 * busy indicator and calls startSync with itself as the observer. stop marks the controller
 * stopped, cancels the sync and dismisses the indicator; reportError dismisses with the flag true.
 * All instances share one main-thread scope with a single parent job.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import app.devices.Stoppable;

import common.Logger;


import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import model.FilterState;
import model.SyncObserver;

public final class VideoController2 implements SyncObserver, Stoppable {
    public static final Logger log;
    public static final CoroutineScope scope;
    public Function1 callback;
    public Context context;
    public AlertDialog inputHandler;
    public boolean stopped;
    public FilterState videoSource;

    static {
        Logger valueHolder = new Logger(VideoController2.class.getSimpleName(), 0);
        log = valueHolder;
        Job parentJob = JobKt.Job(null);
        // Static, so every controller launches its UI tasks on the main dispatcher under the same
        // parent job.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(parentJob));
    }

    public final void reportError() {
        VideoController2Tasks.launchDismiss(this, true);
    }

    @Override
    public final void stop() {
        // The flag is set before cancelSync, so it is already true while the cancellation runs.
        this.stopped = true;
        FilterState streamSource = this.videoSource;
        if (streamSource != null) {
            streamSource.cancelSync();
        }
        VideoController2Tasks.launchDismiss(this, false);
    }

    public final void attach(FilterState streamSource, Context context, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamSource, "videoSource");
        this.videoSource = streamSource;
        this.context = context;
        this.callback = callback;
        // Cleared on every attach, so a controller can be reused after stop.
        this.stopped = false;
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // The keyboard is hidden only when the context is an Activity and some view holds focus.
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                Object systemService = ((Activity) context).getSystemService("input_method");
                InputMethodManager inputMethodManager = null;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
        // A null context skips the busy indicator, but the sync still starts.
        if (context != null) {
            VideoController2Tasks.launchShowBusy(this, context);
        }
        // Called last because Site.startSync calls reportError before returning for an unreachable
        // site, so the busy indicator must already be requested.
        streamSource.startSync(this);
    }
}
