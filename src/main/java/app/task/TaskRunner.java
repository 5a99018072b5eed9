/*
 * Packs one deferred action into a Runnable. The constructor stores an integer kind plus a
 * receiver and an argument. run switches on kind, casts both objects to the types that case
 * expects, and performs that action. The actions range from notifying task listeners under a lock,
 * completing futures, sources and latches, and resolving deferred providers, to showing login and
 * error dialogs and updating player views. A kind whose receiver and argument have the wrong types
 * fails with ClassCastException.
 */
package app.task;

import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.bindings.BindingHolder;
import app.cache.CacheOwner;
import app.callbacks.CallbackHost;
import app.cameraui.AudioState;
import app.cameraui.ClickHandler;
import app.cameraui.PlayerCompanion;
import app.cameraui.PlayerState;
import app.cameraui.VideoPlayerFragment;
import app.completion.CompletionSource;
import app.component.ComponentHost;
import app.component.HostEvent;
import app.data.TaskController;
import app.data.TaskId;
import app.databinding.EventSearchOptionsBinding;
import app.deferred.PendingHandler;
import app.devices.StatusError;
import app.dialogs.ConnectingDialog;
import app.dispatch3.SwitchingDelegate;
import app.dispatch3.TaskCommands;
import app.events.EventBatch;
import app.fonts.FontCallback;
import app.frame.Frame;
import app.futures.SettableResult;
import app.handlers.EventHandler;
import app.inject.DeferredProvider;
import app.inject.LazyCollection;
import app.login.LoginHandler;
import app.login.LoginMode;
import app.provider.ValueProvider;
import app.result.CacheCleaner;
import app.scheduling.TaskScheduler;
import app.support.ResultSupplier;
import app.sync.CompletionLatch;
import app.threads.PendingFuture;
import app.threads.ThreadSettings;
import app.toolbar.PlayerToolbarBinding;
import app.ui.DialogFactory;
import app.ui.ResourceHelper;
import app.ui.ValueHolder;
import app.viewer.FrameViewer;
import view.bindings.VideoPlayerControlsBinding;

import net.rendadex.mobile.R;
import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.model.IdentityProviderInfo;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;
import net.rendadex.mobile.ui.player.CameraPlayerView;
import net.rendadex.mobile.ui.util.ValidatedEditText;

/** Runs one of several deferred actions, chosen by {@code kind}, on a receiver and an argument. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run: 0 to 21 have their own cases, and every other value, negatives
     * included, takes the default audio-state branch.
     */
    public final int kind;
    /**
     * Target of the action; its expected type depends on kind and is only checked by the cast
     * inside run.
     */
    public final Object receiver;
    /**
     * Second input of the action, cast per kind just like receiver; for some kinds it is the
     * target instead, such as the form in cases 15 and 16.
     */
    public final Object argument;

    public TaskRunner(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // In every case the casts of receiver and argument happen before any side effect, so a
        // mismatched pair throws without partly running the action.
        switch (kind) {
            // Reports the executed id with false to each registered TaskListener. receiver.lock is
            // held for the whole loop, so the iteration is serialized against any other block
            // synchronized on that lock.
            case 0: {
                TaskProcessor receiver = (TaskProcessor) this.receiver;
                TaskId argument = (TaskId) this.argument;
                synchronized (receiver.lock) {
                    for (TaskListener listener : (ArrayList<TaskListener>) receiver.listeners) {
                        listener.onExecuted(argument, false);
                    }
                }
                return;
            }
            case 1: {
                androidx.lifecycle.h_2 receiver = (androidx.lifecycle.h_2) this.receiver;
                Runnable argument = (Runnable) this.argument;
                // A false return from offer means the runnable was not accepted; it is turned into
                // an exception instead of being dropped, and a() is then not reached.
                if (!receiver.d.offer(argument)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                receiver.a();
                return;
            }
            case 2: {
                // Stops the task for this token through the scheduler's controller, passing 3 as
                // the second argument.
                TaskScheduler receiver = (TaskScheduler) this.receiver;
                TaskToken argument = (TaskToken) this.argument;
                ((TaskController) receiver.controller).stopTask(argument, 3);
                return;
            }
            case 3: {
                ComponentHost receiver = (CallbackHost) this.receiver;
                HostEvent argument = (HostEvent) this.argument;
                int constant = ComponentHost.FLAGS;
                // The event is not handled on this thread; a new q_2 built with 1, the event and
                // the host is posted to the host's scheduler.
                receiver.scheduler.post(new androidx.lifecycle.q_2(1, argument, receiver));
                return;
            }
            case 4: {
                JobService receiver = (JobInfoSchedulerService) this.receiver;
                JobParameters argument = (JobParameters) this.argument;
                int serviceFlag = JobInfoSchedulerService.s;
                // Reports the job finished with wantsReschedule false, which under the JobService
                // contract asks that it not be rescheduled.
                receiver.jobFinished(argument, false);
                return;
            }
            case 5: {
                ResultSupplier receiver = (ResultSupplier) this.receiver;
                CompletionSource argument = (CompletionSource) this.argument;
                // The supplier's value completes the source. An Exception thrown by produce fails
                // argument.task instead, while Errors are not caught here.
                try {
                    argument.complete(receiver.produce());
                } catch (Exception e1) {
                    argument.task.fail(e1);
                }
                return;
            }
            case 6: {
                Runnable receiver = (Runnable) this.receiver;
                CompletionLatch argument = (CompletionLatch) this.argument;
                // The finally block releases the latch on both normal and exceptional exit of the
                // runnable, and any exception still propagates out of run.
                try {
                    receiver.run();
                } finally {
                    argument.release();
                }
                return;
            }
            case 7: {
                Iterable receiver = (List) this.receiver;
                EventBatch argument = (EventBatch) this.argument;
                // Each handler gets the same batch payload in list order; an exception from one
                // handler skips the ones after it.
                for (EventHandler handler : (Iterable<EventHandler>) receiver) {
                    handler.handle(argument.payload);
                }
                return;
            }
            case 8: {
                CacheCleaner.clear((CacheOwner) receiver, (LongSparseArray) argument);
                return;
            }
            case 9: {
                TaskManager receiver = (TaskManager) this.receiver;
                // The UUID is turned into its string form, such as the 36-character hyphenated
                // text, and that id goes to runForId together with the manager.
                String id = ((UUID) this.argument).toString();
                Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                TaskCommands.runForId(receiver, id);
                return;
            }
            case 10: {
                DeferredProvider receiver = (DeferredProvider) this.receiver;
                ValueProvider argument = (ValueProvider) this.argument;
                // provide may succeed only once: delegate must still be the EMPTY value, otherwise
                // a second call throws before any state changes.
                if (receiver.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                PendingHandler previous;
                // Taking the pending handler, clearing it and installing the new delegate happen
                // together under the provider's monitor; the handler is called only after the lock
                // is released.
                synchronized (receiver) {
                    previous = receiver.pending;
                    receiver.pending = null;
                    receiver.delegate = argument;
                }
                // The handler that waited for the value is handed the new provider.
                previous.handle(argument);
                return;
            }
            case 11: {
                LazyCollection receiver = (LazyCollection) this.receiver;
                ValueProvider argument = (ValueProvider) this.argument;
                // Under the collection's monitor, a null values list means the provider is kept in
                // providers for later. Once values exists, the provider is resolved right away
                // with get and only its value is stored.
                synchronized (receiver) {
                    if (receiver.values == null) {
                        receiver.providers.add(argument);
                    } else {
                        receiver.values.add(argument.get());
                    }
                }
                return;
            }
            case 12: {
                ThreadSettings receiver = (ThreadSettings) this.receiver;
                Runnable argument = (Runnable) this.argument;
                // Applies the receiver's priority and, if set, its StrictMode policy to the
                // current thread before running the task. Neither is restored afterwards, so both
                // stay in effect for whatever this thread runs next.
                android.os.Process.setThreadPriority(receiver.priority);
                StrictMode.ThreadPolicy policy = receiver.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                argument.run();
                return;
            }
            case 13: {
                Callable receiver = (Callable) this.receiver;
                // The result target is the PendingFuture behind the SwitchingDelegate; it gets
                // either the callable's value or the Exception the callable throws.
                SettableResult target = (PendingFuture) ((SwitchingDelegate) this.argument).target;
                try {
                    target.set(receiver.call());
                } catch (Exception e1) {
                    target.setException(e1);
                }
                return;
            }
            case 14: {
                View receiver = (CloudLoginForm) this.receiver;
                StatusError argument = (StatusError) this.argument;
                ValueHolder logger = CloudLoginForm.logger;
                ValueHolder log = DialogFactory.log;
                // Shows a status-error dialog for the given error in the form's context;
                // checkNotNullExpressionValue throws if getContext returned null.
                Context context = receiver.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                DialogFactory.createStatusErrorDialog(
                                context,
                                argument)
                        .show();
                return;
            }
            case 15: {
                List receiver = (List) this.receiver;
                CloudLoginForm argument = (CloudLoginForm) this.argument;
                ValueHolder logger = CloudLoginForm.logger;
                // Exactly one identity provider skips the chooser and opens its dialog with the
                // element l0 returns. An empty list also takes the else branch and shows a chooser
                // with no items.
                if (receiver.size() == 1) {
                    argument.showIdentityProviderDialog(
                            (IdentityProviderInfo) nb.n_2.l0(receiver));
                } else {
                    // Collects each provider's displayName in list order, so item i of the dialog
                    // matches provider i of receiver, which is also passed to the ClickHandler;
                    // collectionSizeOrDefault only presizes the list.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receiver, 10));
                    Iterator iterator = receiver.iterator();
                    while (iterator.hasNext()) {
                        list.add(((IdentityProviderInfo) iterator.next()).displayName);
                    }
                    CharSequence[] sequences =
                            (CharSequence[])
                                    list.toArray(new CharSequence[0]);
                    // The chooser is themed through a ContextThemeWrapper with DarkAlertDialog
                    // instead of the form's own context theme.
                    new AlertDialog.Builder(
                                    new ContextThemeWrapper(
                                            argument.getContext(),
                                            R.style.DarkAlertDialog))
                            .setTitle(
                                    argument.getContext()
                                            .getString(R.string.cloud_login_select_identity_provider))
                            .setItems(sequences, new ClickHandler(2, receiver, argument))
                            .show();
                }
                return;
            }
            case 16: {
                String receiver = (String) this.receiver;
                CloudLoginForm argument = (CloudLoginForm) this.argument;
                // A non-null token starts a token login with the current username; null is treated
                // as a bad response, and only an error dialog is shown.
                if (receiver != null) {
                    ValueHolder logger = LoginHandler.logger;
                    Context context = argument.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    CloudAccount account = CloudLoginForm.cloudAccountOf(argument);
                    ResourceHelper resources = CloudLoginForm.resourceHelperOf(argument);
                    EventSearchOptionsBinding binding = argument.binding;
                    // Reading binding before it is set throws UninitializedPropertyAccessException
                    // inside the intrinsic call; the throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String username = ((ValidatedEditText) binding.usernameInput).getText().toString();
                    Intrinsics.checkNotNullParameter(account, "cloudAccount");
                    Intrinsics.checkNotNullParameter(resources, "resources");
                    Intrinsics.checkNotNullParameter(username, "username");
                    // The same connecting dialog is shown here and also handed to the
                    // LoginHandler, together with the account, username, token and
                    // LoginMode.Token.
                    ConnectingDialog dialog =
                            DialogFactory.createConnectingDialog(
                                    context, account);
                    LoginHandler callback =
                            new LoginHandler(
                                    context,
                                    dialog,
                                    resources,
                                    account,
                                    username,
                                    receiver,
                                    LoginMode.Token);
                    // show comes before loginWithToken, so the dialog is already visible even if
                    // the callback runs during that call.
                    dialog.show();
                    account.loginWithToken(username, receiver, callback);
                } else {
                    ValueHolder log = DialogFactory.log;
                    Context context = argument.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    DialogFactory.createStatusErrorDialog(
                                    context,
                                    StatusError.BadResponse)
                            .show();
                }
                return;
            }
            // Hands a loaded Typeface to the font callback.
            case 17:
                ((FontCallback) receiver)
                        .onFontLoaded((Typeface) argument);
                return;
            case 18:
                ((FrameViewer) receiver).display((Frame) argument);
                return;
            // Static helper that takes the state first and the view second; case 20 reverses the
            // order and passes the view first.
            case 19:
                CameraPlayerView.updateStateViews(
                        (PlayerState) receiver,
                        (CameraPlayerView) argument);
                return;
            case 20:
                CameraPlayerView.applyLayoutParams(
                        (CameraPlayerView) receiver,
                        (ViewGroup.LayoutParams) argument);
                return;
            // Each binding read is checked for null, and a missing binding throws. The toolbar and
            // controls audio buttons both get their selected state from audioPlaybackEnabled and
            // then the same drawable, so the two copies show the same state.
            case 21: {
                VideoPlayerFragment receiver = (VideoPlayerFragment) this.receiver;
                Drawable argument = (Drawable) this.argument;
                BindingHolder binding = receiver.binding;
                Intrinsics.checkNotNull(binding);
                ((ImageButton)
                                ((PlayerToolbarBinding) binding.toolbar)
                                        .audioButton)
                        .setSelected(receiver.audioPlaybackEnabled);
                BindingHolder binding2 = receiver.binding;
                Intrinsics.checkNotNull(binding2);
                ((VideoPlayerControlsBinding) binding2.controls)
                        .audioButton.setSelected(
                                receiver.audioPlaybackEnabled);
                BindingHolder binding3 = receiver.binding;
                Intrinsics.checkNotNull(binding3);
                ((ImageButton)
                                ((PlayerToolbarBinding) binding3.toolbar)
                                        .audioButton)
                        .setImageDrawable(argument);
                BindingHolder binding4 = receiver.binding;
                Intrinsics.checkNotNull(binding4);
                ((VideoPlayerControlsBinding) binding4.controls)
                        .audioButton.setImageDrawable(argument);
                return;
            }
            // Any kind not matched above, negatives and values over 21 included, applies the given
            // audio state to the player view.
            default: {
                CameraPlayerView receiver = (CameraPlayerView) this.receiver;
                AudioState argument = (AudioState) this.argument;
                PlayerCompanion companion = VideoPlayerFragment.Companion;
                receiver.applyAudioState(argument);
                return;
            }
        }
    }
}
