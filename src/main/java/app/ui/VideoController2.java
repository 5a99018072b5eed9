package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.devices.ConnectionStatus;
import app.devices.Stoppable;

import com.google.android.gms.internal.measurement.y4_2;

import model.FilterState;
import model.SyncObserver;

import ve.b0_2;
import ve.g1_2;
import ve.m0_2;

/**
 * Drives one sync attempt for a video source and reports its outcome on the UI through a shared
 * main-dispatcher scope.
 */
public final class VideoController2 implements SyncObserver, Stoppable {
    public static final ValueHolder log;
    public static final af.c_2 scope;
    public ac.k_2 callback;
    public Context context;
    public h.f_2 inputHandler;
    public boolean stopped;
    public FilterState videoSource;

    static {
        ValueHolder valueHolder = new ValueHolder(VideoController2.class.getSimpleName(), 0);
        log = valueHolder;
        g1_2 parentJob = b0_2.b();
        cf.e_2 defaultDispatcher = m0_2.a;
        we.d mainDispatcher = af.n_2.a;
        mainDispatcher.getClass();
        // One static scope serves every instance, so coroutines launched here are not tied to any
        // single controller.
        scope = b0_2.a(y4_2.J(mainDispatcher, parentJob));
    }

    public final void reportError() {
        ConnectionStatus.Error.toString();
        log.getClass();
        DismissDialogCoroutine coroutine = new DismissDialogCoroutine(this, null);
        b0_2.w(scope, null, null, coroutine, 3);
    }

    @Override
    public final void stop() {
        // The stopped flag is set before cancelling so that any later result can tell it was
        // stopped.
        this.stopped = true;
        FilterState streamSource = this.videoSource;
        if (streamSource != null) {
            streamSource.cancelSync();
        }
        DismissDialogCoroutine coroutine = new DismissDialogCoroutine(this, null, 0);
        b0_2.w(scope, null, null, coroutine, 3);
    }

    /**
     * Hides the soft keyboard when attaching from an Activity with a focused view, then starts
     * syncing; sync starts last, after the fields it reports through are set.
     */
    public final void attach(FilterState streamSource, Context context, ac.k_2 callback) {
        bc.k_2.e(streamSource, "videoSource");
        this.videoSource = streamSource;
        this.context = context;
        this.callback = callback;
        this.stopped = false;
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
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
        // Without a context, nothing is launched on the UI scope, but the sync still starts.
        if (context != null) {
            androidx.lifecycle.s_2 coroutine = new androidx.lifecycle.s_2(this, context, null, 5);
            b0_2.w(scope, null, null, coroutine, 3);
        }
        streamSource.startSync(this);
    }
}
