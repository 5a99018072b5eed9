/*
 * Groups many small deferred actions behind one ac.a_2 implementation: each instance pairs an int
 * kind with a target object, and a() switches on kind, casts the target to the type that branch
 * expects and does that branch's work. The branches enqueue and reschedule work through a
 * WorkDatabase, build HTTP clients, date formatters, SQLite open helpers and view bindings, and
 * finish activities or show dialogs. The only state is the two final fields, so each call to a()
 * does its branch's work again. Branches that run only for side effects return the shared a0_2.a
 * value.
 */
package app.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.g1_2;
import androidx.lifecycle.u0_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.e6_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.task.m_2;
import app.task.t_2;
import app.task.x_2;
import app.task.z_2;

import app.camera.CameraDevice;
import app.camera.CameraItem;
import app.device.CloudDevice;
import app.device.DeviceProfile;
import app.devices.ConnectionHandler;
import app.eventsearch.DeviceListAdapter;
import app.eventsearch.EventSearchOptionsFragment;
import app.eventsearch.OptionsDialogFragment;
import app.report.ReportRequestJob;
import app.report.ReportType;
import app.ui.AppUpdatePrompt;
import app.ui.DialogFactory;
import app.ui.TimeZoneFormatter;
import app.ui.ValueHolder;
import model.FilterState;
import mb.a0_2;
import mb.h_2;
import nb.w_2;
import view.bindings.CameraPlayerBinding;

import hc.u_2;
import jf.p0_2;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.SupportToolsActivity;
import net.rendadex.mobile.ui.player.CameraPlayerView;
import net.rendadex.mobile.ui.player.ExportActivity;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import net.rendadex.mobile.ui.search.SearchOptionsActivity;

public final class SwitchSupplier implements ac.a_2 {
    /**
     * Selects the branch of a(). Values 0 to 26 each have their own case, and any other value goes
     * to the default case, which expects an EventSearchOptionsFragment.
     */
    public final int kind;
    /**
     * Cast inside a() to the type the chosen kind expects. A target of any other type makes a()
     * throw ClassCastException.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a kind that does not match its target only fails later,
     * when a() runs.
     */
    public SwitchSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object a() {
        // Starts true so that case 7 can return it as its fallback; case 0 sets it again before
        // reading it.
        boolean z = true;
        switch (this.kind) {
            case 0: {
                t_2 workContinuation = (t_2) this.target;
                String tag = j6.a_2.a;
                x_2 workManagerImpl = workContinuation.u;
                WorkDatabase workDatabase = workManagerImpl.c;
                HashSet<String> ids = new HashSet<>();
                ids.addAll(workContinuation.y);
                HashSet<String> allPrerequisites = t_2.Z(workContinuation);
                // A cycle exists when one of the own ids is also among the prerequisites
                Iterator<String> iterator = ids.iterator();
                // Stops at the first own id found among the prerequisites and leaves z true; if
                // the iterator runs out, z becomes false. Example: own ids {a} with prerequisites
                // {a, b} is a cycle and reaches the throw below.
                while (true) {
                    if (iterator.hasNext()) {
                        if (allPrerequisites.contains(iterator.next())) {
                            break;
                        }
                    } else {
                        ids.removeAll(workContinuation.y);
                        z = false;
                        break;
                    }
                }
                if (z) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + workContinuation + ')');
                }
                z5.a_2 configuration = workManagerImpl.b;
                // c(), u() and q() bracket the writes. q() sits in finally, so it runs even when
                // f_2.b or a_2.a throws, and u() is reached only when both succeed.
                workDatabase.c();
                try {
                    j6.f_2.b(workDatabase, configuration, workContinuation);
                    // z now holds a_2.a's result, which decides whether m_2.b runs once the
                    // transaction has closed.
                    z = j6.a_2.a(workContinuation);
                    workDatabase.u();
                } finally {
                    workDatabase.q();
                }
                // Runs after q(), outside the transaction.
                if (z) {
                    m_2.b(configuration, workDatabase, workManagerImpl.e);
                }
                return a0_2.a;
            }
            case 1: {
                x_2 workManagerImpl = (x_2) this.target;
                WorkDatabase workDatabase = workManagerImpl.c;
                String schedulerTag = d6.d.x;
                // On SDK 34 and above, every job of the scheduler returned by d6.a_2.b is
                // cancelled first; older versions skip this step.
                if (Build.VERSION.SDK_INT >= 34) {
                    d6.a_2.b(workManagerImpl.a).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) workManagerImpl.a.getSystemService("jobscheduler");
                // Lists jobs through d6.d.e and cancels each one by id. A null or empty list skips
                // the loop.
                ArrayList jobs = d6.d.e(workManagerImpl.a, jobScheduler);
                if (jobs != null && !jobs.isEmpty()) {
                    Iterator iterator = jobs.iterator();
                    while (iterator.hasNext()) {
                        d6.d.b(jobScheduler, ((JobInfo) iterator.next()).getId());
                    }
                }
                i6.p_2 workSpecDao = workDatabase.B();
                f5.t_2 roomDatabase = workSpecDao.a;
                roomDatabase.b();
                ce.v_2 sharedStatement = workSpecDao.m;
                // The statement taken from the shared holder is handed back by k() in the outer
                // finally, whether or not the transaction succeeds.
                r5.j statement = sharedStatement.a();
                try {
                    roomDatabase.c();
                    try {
                        statement.b();
                        roomDatabase.u();
                    } finally {
                        roomDatabase.q();
                    }
                } finally {
                    sharedStatement.k(statement);
                }
                // Runs only after the statement has executed and been released, with the same
                // arguments as in case 0.
                m_2.b(workManagerImpl.b, workDatabase, workManagerImpl.e);
                return a0_2.a;
            }
            case 2: {
                CameraItem cameraItem = (CameraItem) this.target;
                // The item is cast to CameraDevice to read its connection, so a CameraItem of
                // another subtype throws ClassCastException.
                return new ConnectionHandler(((CameraDevice) cameraItem).connection);
            }
            case 3:
                return u0_2.g((g1_2) this.target);
            case 4: {
                CloudDevice device = (CloudDevice) this.target;
                HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
                String hostname = device.host;
                return HttpClientFactory.clientForHost(hostname);
            }
            case 5: {
                String hostOverride = ((DeviceProfile) this.target).hostOverride;
                // A null override falls back to clientForHost with an empty host string, so both
                // branches return a client.
                if (hostOverride != null) {
                    return HttpClientFactory.clientForHost(hostOverride);
                }
                return HttpClientFactory.clientForHost("");
            }
            case 6: {
                TimeZoneFormatter timeZoneFormatter = (TimeZoneFormatter) this.target;
                String hourPattern;
                // Picks HH when the application context reports a 24-hour clock and hh otherwise.
                if (DateFormat.is24HourFormat((APXApplication) ((h_2) timeZoneFormatter.appLazy).getValue())) {
                    hourPattern = "HH";
                } else {
                    hourPattern = "hh";
                }
                Locale locale = ((APXApplication) ((h_2) timeZoneFormatter.appLazy).getValue()).getResources().getConfiguration().getLocales().get(0);
                // The skeleton only names fields. getBestDateTimePattern arranges them in the
                // order and with the separators of the first configured locale, so the output
                // layout differs between locales.
                String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMddyyy " + hourPattern + ":mm:ss a");
                java.text.DateFormat dateFormat = new SimpleDateFormat(bestDateTimePattern, locale);
                // Formats in locationZone rather than the device default zone. Each call builds a
                // new formatter.
                dateFormat.setTimeZone(timeZoneFormatter.locationZone);
                return dateFormat;
            }
            case 7: {
                f5.g_2 data = (f5.g_2) this.target;
                // Yields false only when o() is true and s() is false. Example: o() true and s()
                // true gives true, and o() false gives true whatever s() returns.
                return Boolean.valueOf((data.a.o() && !data.a.s()) ? false : z);
            }
            case 8:
                ((Runnable) this.target).run();
                return a0_2.a;
            case 9:
                try {
                    // Checked exceptions from call() are rethrown unchanged rather than wrapped,
                    // so callers see the original exception type.
                    return ((Callable) this.target).call();
                } catch (Exception exception) {
                    throw rethrow(exception);
                }
            case 10:
                return ((ce.v_2) this.target).b();
            case 11: {
                gf.f_2 what = (gf.f_2) this.target;
                return p0_2.d(what, what.j);
            }
            case 12:
                // Passes SQLite's reserved name for an in-memory database.
                return ((i6.c_2) this.target).a(":memory:");
            case 13: {
                jf.v_2 attributes = (jf.v_2) this.target;
                Enum[] values = attributes.a;
                int length = values.length;
                // Sized to the number of enum constants, then given each constant's name() with a
                // false flag, in declaration order. Example: three constants give a descriptor of
                // size 3 and three b() calls.
                jf.u_2 descriptor = new jf.u_2(length);
                int index = 0;
                while (index < length) {
                    Enum value = values[index];
                    descriptor.b(value.name(), false);
                    index++;
                }
                return descriptor;
            }
            case 14: {
                MainActivity mainActivity = (MainActivity) this.target;
                ValueHolder valueHolder = MainActivity.TAG;
                return new AppUpdatePrompt(mainActivity);
            }
            case 15: {
                SupportToolsActivity supportToolsActivity = (SupportToolsActivity) this.target;
                boolean debugTwoWay = SupportToolsActivity.debugTwoWay;
                // Saves before finishing, so the write happens while the activity is still
                // running.
                supportToolsActivity.saveTarget();
                supportToolsActivity.finish();
                return a0_2.a;
            }
            case 16: {
                androidx.lifecycle.y_2 owner = (m5.e_2) this.target;
                // Registers a new m5.b_2 built from the owner with the object that i() returns.
                owner.i().a(new m5.b_2(owner, 0));
                return a0_2.a;
            }
            case 17:
                return bc.k_2.h((Object[]) this.target);
            case 18:
                return ((Iterable) this.target).iterator();
            case 19: {
                ReportRequestJob job = (ReportRequestJob) this.target;
                ReportType reportType = job.reportType;
                String body = job.body;
                String subject = job.subject;
                CloudAccount cloudAccount = job.account;
                // Dispatches on the constant's position: 0 goes to submitReport, 1 goes to
                // submitAlternateReport, and any later constant throws e6_2. A new ReportType
                // constant therefore needs its own branch here.
                int ordinal = reportType.ordinal();
                if (ordinal == 0) {
                    cloudAccount.submitReport(subject, body, job);
                } else if (ordinal == 1) {
                    cloudAccount.submitAlternateReport(subject, body, job);
                } else {
                    throw new e6_2(0);
                }
                return a0_2.a;
            }
            case 20:
                ((ac.k_2) this.target).k("");
                return a0_2.a;
            case 21: {
                r5.h_2 openHelper = (r5.h_2) this.target;
                String name = openHelper.t;
                SQLiteOpenHelper helper;
                // A named database with v set is opened by absolute path inside the no-backup
                // files directory. Otherwise t is passed as it is, which may be null.
                if (name != null && openHelper.v) {
                    Context context = openHelper.s;
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    File file = new File(noBackupFilesDir, name);
                    String absolutePath = file.getAbsolutePath();
                    helper = new r5.g_2(openHelper.s, absolutePath, new j4.a_2(27), openHelper.u, openHelper.w);
                } else {
                    helper = new r5.g_2(openHelper.s, openHelper.t, new j4.a_2(27), openHelper.u, openHelper.w);
                }
                // Write-ahead logging follows the y flag in both branches.
                helper.setWriteAheadLoggingEnabled(openHelper.y);
                return helper;
            }
            case 22:
                // Returns the target itself, with no cast and no work.
                return this.target;
            case 23: {
                View rootView = (CameraPlayerView) this.target;
                u_2[] iconProperties = CameraPlayerView.iconProperties;
                // missingId is advanced just before each lookup, so when a lookup yields null the
                // exception below names that view's resource. The lookups run in a fixed order,
                // and the first missing view stops the chain.
                int missingId = R.id.audio_only_message;
                TextView audioOnlyMessage = (TextView) z_2.t(rootView, R.id.audio_only_message);
                if (audioOnlyMessage != null) {
                    missingId = R.id.camera_name_textView;
                    TextView cameraName = (TextView) z_2.t(rootView, R.id.camera_name_textView);
                    if (cameraName != null) {
                        missingId = R.id.camera_opaque_overlay;
                        View opaqueOverlay = z_2.t(rootView, R.id.camera_opaque_overlay);
                        if (opaqueOverlay != null) {
                            missingId = R.id.camera_ptz_center_dot;
                            ImageView ptzCenterDot = (ImageView) z_2.t(rootView, R.id.camera_ptz_center_dot);
                            if (ptzCenterDot != null) {
                                missingId = R.id.camera_ptz_gesture_hints;
                                LinearLayout ptzGestureHints = (LinearLayout) z_2.t(rootView, R.id.camera_ptz_gesture_hints);
                                if (ptzGestureHints != null) {
                                    missingId = R.id.camera_stream_status_imageview;
                                    ImageView streamStatusImage = (ImageView) z_2.t(rootView, R.id.camera_stream_status_imageview);
                                    if (streamStatusImage != null) {
                                        missingId = R.id.camera_stream_status_spinner;
                                        ProgressBar streamStatusSpinner = (ProgressBar) z_2.t(rootView, R.id.camera_stream_status_spinner);
                                        if (streamStatusSpinner != null) {
                                            missingId = R.id.camera_texture_view;
                                            TextureView textureView = (TextureView) z_2.t(rootView, R.id.camera_texture_view);
                                            if (textureView != null) {
                                                missingId = R.id.camera_texture_view_container;
                                                FrameLayout textureViewContainer = (FrameLayout) z_2.t(rootView, R.id.camera_texture_view_container);
                                                if (textureViewContainer != null) {
                                                    return new CameraPlayerBinding(audioOnlyMessage, cameraName, opaqueOverlay, ptzCenterDot, ptzGestureHints, streamStatusImage, streamStatusSpinner, textureView, textureViewContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nine lookups returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            }
            case 24: {
                ExportActivity exportActivity = (ExportActivity) this.target;
                int defaultState = ExportActivity.DEFAULT_STATE;
                // The result code is set before finish() so that the caller receives it.
                exportActivity.setResult(1620);
                exportActivity.finish();
                return a0_2.a;
            }
            case 25: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                ValueHolder valueHolder = VideoPlayerActivity.LOG;
                DialogFactory.createMessageDialogById(videoPlayerActivity, R.string.relay_info).show();
                return a0_2.a;
            }
            case 26:
                ((OptionsDialogFragment) this.target).W(false, false);
                return a0_2.a;
            default: {
                EventSearchOptionsFragment eventSearchOptionsFragment = (EventSearchOptionsFragment) this.target;
                ValueHolder valueHolder = EventSearchOptionsFragment.log;
                Context context = eventSearchOptionsFragment.R();
                FilterState filters = eventSearchOptionsFragment.getFilters();
                kg.c_2 hostActivity = eventSearchOptionsFragment.l();
                SearchOptionsActivity searchOptionsActivity = hostActivity instanceof SearchOptionsActivity ? (SearchOptionsActivity) hostActivity : null;
                List list;
                // Uses the host's events list only when the host is a SearchOptionsActivity and
                // its lazy value is non-null; in every other case w_2.s is passed to the adapter.
                if (searchOptionsActivity == null || (list = (List) searchOptionsActivity.eventsLazy.getValue()) == null) {
                    list = w_2.s;
                }
                return new DeviceListAdapter(context, filters, list);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable escapes as it is. The method never
        // returns normally; its RuntimeException return type only lets callers write throw
        // rethrow(e) to end a branch.
        throw (T) thrown;
    }
}
