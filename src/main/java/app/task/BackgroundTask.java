/*
 * A single Runnable type that carries one of several unrelated jobs in three untyped slots, with
 * the int kind telling run() which job it is. run() switches on kind, casts the slots back to the
 * types that branch expects and performs that job. The jobs cover finishing and starting
 * background work, persisting a transport event through its backend, handling an intent,
 * cancelling unfinished work by name, loading emoji font metadata, ending a view transition,
 * reacting to a cloud login result and showing the MFA dialog. Any other kind, which the
 * three-argument AtomicBoolean constructor sets as 9, runs a producer into a future unless a flag
 * is already set. A constructor must fill the slots in the order the matching branch reads them.
 */
package app.task;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.b1_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;
import net.rendadex.mobile.ui.cloud.MfaLoginDialog;

import app.alert.AlertController;
import app.alert.AlertParams;
import app.alert.AppAlertDialog;
import app.backends.EventBackend;
import app.binding.DateTimeLayoutBinding;
import app.cct.HttpEventBackend;
import app.cloud.LoginStatus;
import app.collect.Intrinsics;
import app.collect.LambdaBase;
import app.data.EmojiConfig;
import app.data.QueryDatabase;
import app.data.SqlQuery;
import app.db.DbQueries;
import app.ui.AppResources;
import app.ui.CancelListener;
import app.ui.DialogClickListener;
import app.ui.DialogFactory;
import app.dialogs.ResourceProvider;
import app.ui.ValueHolder;
import app.dispatch3.SwitchingDelegate;
import app.dispatch3.WorkCanceller;
import app.emoji.FontMetadataLoader;
import app.emoji.LoaderCallback;
import app.emoji.MetadataLoader;
import app.executor.ScheduleCallback;
import app.fragment.AnimationEffect;
import app.fragment.EffectOperation;
import app.functions.Producer;
import app.futures.FutureCompleter;
import app.futures.FutureHolder;
import app.helpers.WorkIdMapper;
import app.http.EventCallback;
import app.http.HttpBody;
import app.http.UrlBuilder;
import app.login.AuthMode;
import app.login.CancelClickListener;
import app.login.LoginSession;
import app.material.DialogBuilder;
import app.messaging.IntentHandlerService;
import app.data.StateHolder;
import app.model.WorkId;
import app.model.WorkLauncher;
import app.model.WorkSpecQueries;
import app.net.HeaderPair;
import app.persistence.EventStore;
import app.scheduling.PersistEventTask;
import app.scheduling.TransportScheduler;
import app.sync.SyncGuard;
import app.tasks.TaskCompletion;
import app.regex.DateParser;
import app.regex.TextCharsets;
import app.transport.EventContext;
import app.transport.TransportEvent;
import app.util.ViewVisibilityUtils;
import app.work.Clock;
import app.work.WorkLogger;

public final class BackgroundTask implements Runnable {

    /**
     * Picks the branch in run(): values 0 through 8 each have their own case, and any other value,
     * such as the 9 set by the producer constructor, falls to default.
     */
    public final int kind;

    /**
     * Their types depend on kind and are cast without checks in run(), so a kind that does not
     * match the stored objects fails there with a ClassCastException.
     */
    public final Object first, second, third;

    /**
     * Always kind 2, with the slots read back as scheduler, event context and event; the callback
     * argument is not stored anywhere.
     */
    public BackgroundTask(TransportScheduler scheduler, EventContext eventContext, ScheduleCallback callback, TransportEvent event) {
        this.kind = 2;
        this.first = scheduler;
        this.second = eventContext;
        this.third = event;
    }

    /**
     * General form: the caller has to pass objects whose types and order match the branch selected
     * by kind.
     */
    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 9 has no case of its own, so run() handles it in the default branch.
     */
    public BackgroundTask(AtomicBoolean atomicBoolean, FutureCompleter completer, Producer producer) {
        this.kind = 9;
        this.first = atomicBoolean;
        this.second = completer;
        this.third = (LambdaBase) producer;
    }

    @Override
    public final void run() {
        // Starts true and stays true if reading the future below is interrupted or fails, because
        // those exceptions are swallowed.
        boolean reschedule = true;
        switch (this.kind) {
            case 0:
                WorkProcessor processor = (WorkProcessor) this.first;
                FutureHolder resultHolder = (FutureHolder) this.second;
                WorkRunner runnableScheduler = (WorkRunner) this.third;
                try {
                    // Blocks this thread until the worker's future completes, then takes its
                    // Boolean as the reschedule decision.
                    reschedule = ((Boolean) resultHolder.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                // Removing the wrapper, logging and calling the listeners all happen under the
                // processor's lock, so other code holding that lock sees them as one step.
                synchronized (processor.lock) {
                    WorkId workId = WorkIdMapper.toWorkId(runnableScheduler.workSpec);
                    String workSpecId = workId.workSpecId;
                    // The wrapper is removed only if the entry for this id is still this runner,
                    // so a newer wrapper registered under the same id is left in place.
                    if (processor.getWorkerWrapper(workSpecId) == runnableScheduler) {
                        processor.removeWorkerWrapper(workSpecId);
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Every registered listener gets the same work id and reschedule value, and
                    // each is called while the lock is still held.
                    Iterator listeners = processor.executionListeners.iterator();
                    while (listeners.hasNext()) {
                        ((ExecutionListener) listeners.next()).onExecuted(workId, reschedule);
                    }
                }
                return;
            case 1:
                WorkLauncher launcher = (WorkLauncher) this.first;
                WorkToken token = (WorkToken) this.second;
                Clock clock = (Clock) this.third;
                ((WorkProcessor) launcher.processor).startWork(token, clock);
                return;
            case 2:
                TransportScheduler scheduler = (TransportScheduler) this.first;
                EventContext eventContext = (EventContext) this.second;
                // The backend is looked up by the name carried in the event context.
                String backendName = eventContext.backendName;
                TransportEvent priority = (TransportEvent) this.third;
                scheduler.getClass();
                Logger logger = TransportScheduler.LOGGER;
                try {
                    EventBackend backend = scheduler.backendRegistry.get(backendName);
                    // With no backend registered under that name, the event is dropped after a
                    // logged warning and nothing is persisted.
                    if (backend == null) {
                        String warning = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(warning);
                        new IllegalArgumentException(warning);
                        return;
                    }
                    // The backend decorates the event first, and the decorated event is what gets
                    // persisted.
                    TransportEvent decorated = ((HttpEventBackend) backend).decorate(priority);
                    SyncGuard guard = scheduler.guard;
                    PersistEventTask persistTask = new PersistEventTask(scheduler, eventContext, decorated, 0);
                    EventStore store = (EventStore) guard;
                    // The persist task is run inside the event store's critical section rather
                    // than directly on this thread.
                    store.runCriticalSection(persistTask);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    return;
                }
            case 3:
                IntentHandlerService service = (IntentHandlerService) this.first;
                Intent intent = (Intent) this.second;
                TaskCompletion callback = (TaskCompletion) this.third;
                // The finally block completes the callback with null whether handleIntent returns
                // or throws; a thrown exception still leaves run() after that.
                try {
                    service.handleIntent(intent);
                    return;
                } finally {
                    callback.setResult(null);
                }
            case 4:
                WorkDatabase workDatabase_Impl = (WorkDatabase) this.first;
                String name = (String) this.second;
                BinderBase binderBase = (BinderBase) this.third;
                WorkSpecQueries workSpecQueries = workDatabase_Impl.B();
                workSpecQueries.getClass();
                // The single parameter is the work name; the query returns ids of work specs
                // linked to that name whose state is not 2, 3 or 5.
                SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                query.bindString(1, name);
                QueryDatabase database = workSpecQueries.database;
                database.checkState();
                Cursor cursor = DbQueries.query(database, query);
                ArrayList arrayList;
                // All ids are copied into a list first, and the cursor and query are released in
                // finally even if reading a row fails.
                try {
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // Cancelling happens only after the cursor is closed, one id at a time, each
                // through the binder passed in the third slot.
                Iterator idIterator = arrayList.iterator();
                while (idIterator.hasNext()) {
                    WorkCanceller.cancel(binderBase, (String) idIterator.next());
                }
                return;
            case 5:
                SwitchingDelegate switchingDelegate = (SwitchingDelegate) this.first;
                y4_2 listener = (y4_2) this.second;
                ThreadPoolExecutor fileLock = (ThreadPoolExecutor) this.third;
                try {
                    // The config is built from the delegate's target used as a Context; null is
                    // turned into a RuntimeException that the catch below reports.
                    EmojiConfig emoji2TextFontVerifier = b4_2.q((Context) switchingDelegate.target);
                    if (emoji2TextFontVerifier == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader fontLoader = (FontMetadataLoader) ((MetadataLoader) emoji2TextFontVerifier.metadataLoader);
                    // The loader's executor is replaced under the loader's own lock before loading
                    // starts, so the load uses the executor passed in.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = fileLock;
                    }
                    ((MetadataLoader) emoji2TextFontVerifier.metadataLoader).load(new LoaderCallback(listener, fileLock));
                    return;
                } catch (Throwable th) {
                    listener.F(th);
                    fileLock.shutdown();
                    return;
                }
            case 6:
                ViewGroup container = (ViewGroup) this.first;
                View view = (View) this.second;
                AnimationEffect this$0 = (AnimationEffect) this.third;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The transition is ended on the container before the operation is marked
                // complete, so completion always comes after the view has settled.
                container.endViewTransition(view);
                ((EffectOperation) this$0.animationInfo.operation).complete(this$0);
                return;
            case 7:
                LoginStatus state = (LoginStatus) this.first;
                LoginSession request = (LoginSession) this.second;
                ResourceProvider accountInfo = request.appInfo;
                Context context = request.context;
                AppAlertDialog dialog = request.progressDialog;
                String loginMessage = (String) this.third;
                // For each failure status the progress dialog is dismissed first and then a
                // message dialog is shown; the statuses are tested in this order.
                if (state == LoginStatus.Unauthorized) {
                    dialog.dismiss();
                    ValueHolder factoryLog = DialogFactory.log;
                    DialogFactory.createMessageDialogById(context, R.string.unauthorized).show();
                    return;
                } else if (state == LoginStatus.Error) {
                    dialog.dismiss();
                    ValueHolder factoryLog2 = DialogFactory.log;
                    // The web services name from the session's resources fills the placeholder in
                    // the connection error text.
                    Object[] formatArgs = {((AppResources) accountInfo).getWebServicesName()};
                    DialogBuilder errorDialogBuilder = new DialogBuilder(context);
                    ((AlertParams) errorDialogBuilder.params).message = context.getString(R.string.cloud_connection_error, formatArgs);
                    ((AlertParams) errorDialogBuilder.params).positiveText = context.getString(R.string.ok);
                    ((AlertParams) errorDialogBuilder.params).positiveListener = null;
                    errorDialogBuilder.create().show();
                    return;
                } else if (state == LoginStatus.ClientLoginDenied && loginMessage != null && loginMessage.length() != 0) {
                    dialog.dismiss();
                    ValueHolder factoryLog3 = DialogFactory.log;
                    DialogFactory.createMessageDialog(context, loginMessage).show();
                    return;
                } else if (state == LoginStatus.AccountLocked) {
                    dialog.dismiss();
                    ValueHolder factoryLog4 = DialogFactory.log;
                    DialogFactory.createMessageDialogById(context, R.string.connection_status_account_locked_message).show();
                    return;
                } else if (state == LoginStatus.MfaConfig) {
                    dialog.dismiss();
                    // Title and message are both format strings filled with the web services name;
                    // the positive button hands the session to DialogClickListener.
                    String value = context.getString(R.string.mfa_config_alert_title_format);
                    Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
                    String title = String.format(value, new Object[]{((AppResources) accountInfo).getWebServicesName()});
                    String value2 = context.getString(R.string.mfa_config_alert_message_format);
                    Intrinsics.checkNotNullExpressionValue(value2, "getString(...)");
                    String message = String.format(value2, new Object[]{((AppResources) accountInfo).getWebServicesName()});
                    new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton(R.string.cancel, new CancelClickListener(0)).setPositiveButton(R.string.mfa_config_setup_button, new DialogClickListener(request, 2)).show();
                    return;
                } else if (state == LoginStatus.MfaChallenge) {
                    // The MFA digits request branches on the auth mode's ordinal: 0 reuses the
                    // account's own auth header, 1 builds a Basic header from the session
                    // credentials, and any other ordinal throws.
                    AuthMode authMode = request.authMode;
                    CloudAccount cloudAccount = request.account;
                    int ordinal = authMode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            String encoding = request.username + ":" + request.password;
                            Charset charset = TextCharsets.UTF_8;
                            byte[] encoding2 = encoding.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(encoding2, "getBytes(...)");
                            // Flag 2 is Base64.NO_WRAP, so the encoding has no line breaks; for
                            // example username a and password b give a:b, which encodes to YTpi
                            // and the header value Basic YTpi.
                            String encoding3 = Base64.encodeToString(encoding2, 2);
                            HeaderPair header = new HeaderPair("Authorization", "Basic ".concat(encoding3));
                            b1_2 request2 = new b1_2();
                            UrlBuilder uriBuilder = cloudAccount.baseUrl.newBuilder();
                            uriBuilder.addPathSegments("api/mfa/digits");
                            request2.t = uriBuilder.build();
                            ViewVisibilityUtils.addHeaders(request2, new HeaderPair[]{header});
                            DateTimeLayoutBinding native_object = request2.o();
                            HttpClientFactory httpClientFactory = HttpClientFactory.INSTANCE;
                            // The call is enqueued and so runs asynchronously; the callback gets
                            // the session and the same header so the follow-up can reuse them.
                            HttpClientFactory.getDefaultClient().newCall(native_object).enqueue(new StateHolder(14, request, header, false));
                            return;
                        }
                        throw new e6_2(0);
                    }
                    // This path mirrors the Basic branch and differs only in where the
                    // Authorization header comes from.
                    HeaderPair authHeader = cloudAccount.getAuthHeader(null);
                    b1_2 request3 = new b1_2();
                    UrlBuilder uriBuilder2 = cloudAccount.baseUrl.newBuilder();
                    uriBuilder2.addPathSegments("api/mfa/digits");
                    request3.t = uriBuilder2.build();
                    ViewVisibilityUtils.addHeaders(request3, new HeaderPair[]{authHeader});
                    DateTimeLayoutBinding native_object2 = request3.o();
                    HttpClientFactory httpClientFactory2 = HttpClientFactory.INSTANCE;
                    HttpClientFactory.getDefaultClient().newCall(native_object2).enqueue(new StateHolder(14, request, authHeader, false));
                    return;
                } else {
                    // Any other status leaves the progress dialog open and shows the status text
                    // as its title, also updating the title view when it already exists.
                    String titleFormat = state.toString();
                    AlertController alert = dialog.controller;
                    alert.title = titleFormat;
                    TextView textView = alert.titleView;
                    if (textView != null) {
                        textView.setText(titleFormat);
                        return;
                    }
                    return;
                }
            case 8:
                EventCallback response = (EventCallback) this.first;
                LoginSession request4 = (LoginSession) this.second;
                HeaderPair parent_request = (HeaderPair) this.third;
                HttpBody body = response.body;
                // A missing body or text that does not parse as an integer both give 0; for
                // example a body of 6 gives 6 and a body of abc gives 0.
                int digits;
                if (body != null) {
                    Integer numberValueOrNull = DateParser.parseIntOrNull(body.text());
                    digits = numberValueOrNull == null ? 0 : numberValueOrNull.intValue();
                } else {
                    digits = 0;
                }
                // The dialog gets the parsed digit count, the header used for the digits request
                // and the session's account, so the code entry can reuse that header.
                Dialog mfaDialog = new MfaLoginDialog(request4.context, digits, parent_request, request4.account, new IndexedCallback(request4, 19));
                // The cancel listener is tied to the same session, so cancelling the dialog is
                // reported back to the login flow.
                mfaDialog.setOnCancelListener(new CancelListener(request4, 1));
                mfaDialog.show();
                return;
            default:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                FutureCompleter completer = (FutureCompleter) this.second;
                LambdaBase task = (LambdaBase) this.third;
                // If the flag is already set, the producer is never run and the completer is left
                // untouched.
                if (!atomicBoolean.get()) {
                    try {
                        // The producer's return value completes the future, and any Throwable it
                        // throws completes it exceptionally instead of leaving run().
                        completer.set(((Producer) task).produce());
                        return;
                    } catch (Throwable error) {
                        completer.setException(error);
                        return;
                    }
                }
                return;
        }
    }
}
