/*
 * Packs many small suspend blocks into one class, and the int label picks which block runs. invoke
 * calls create to build a fresh instance with the same label, then runs invokeSuspend on it with
 * Unit. create either stores the incoming argument in the copy's value, or carries this instance's
 * value over together with the receiver. invokeSuspend casts value and receiver to the types its
 * label expects and does that block's work: lifecycle registration, HTTP calls, host lookup,
 * dialogs, navigation, search expansion states and LiveData updates. Each branch calls
 * throwOnFailure on the passed result, so a failed result is rethrown before that branch does any
 * work.
 */
package androidx.lifecycle;

import android.content.Context;

import com.google.android.gms.internal.measurement.ResourceCloser;
import com.google.android.gms.internal.measurement.UnmatchedBranchException;

import java.net.InetAddress;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import accountlist.AccountListViewModel;
import accountlist.ArmDisarmFragment;
import accountlist.ExpandableAccount;
import accountlist.ExpansionState;
import accountlist.ListItemRelationship;
import accountlist.NavigateToLocationList;
import accountlist.NavigationAction;
import accountlist.ShowArmDisarmDialog;
import accountlist.ShowArmDisarmTutorial;
import accountlist.StartVideoConnection;
import app.background.BackgroundJob;
import app.background.SwitchingSuspendLambda;
import app.background.TaskCoroutine;
import app.callbacks.ActionLambda;
import app.collect.Intrinsics;
import app.collect.StringRef;
import app.device.CloudDevice;
import app.device.DeviceProfile;
import app.devices.CloudDeviceRepository;
import app.dto.ContentResponse;
import app.dto.DeviceLoginTokenDto;
import app.eventsearch.EventSearchAdapter;
import app.regex.StringUtils;
import app.result.ResultUtils;
import app.sync.CameraLookup;
import app.ui.DialogFactory;
import app.ui.EventSearchDuration;
import app.ui.ValueHolder;
import app.ui.VideoController2;
import app.util.ListUpdateCallback;
import model.EndUser;
import model.EventSearchResponse;
import model.NamedTenant;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.player.ExportActivity;

import dialogs.ArmDisarmConfirmationDialog;
import dialogs.ArmDisarmTutorialDialog;

import fragment.FragmentBase;
import fragment.FragmentManager;
import fragment.FragmentTransaction;

import bundles.SafeParcelWriter;
import wrappers.LambdaWrapper;
import subscriptions.Subscription;
import notifiers.Notifier;
import requests.DateTimeLayoutBinding;
import network.ApiClient;
import network.ApiResponse;
import network.ResponseBody;
import collections.CollectionUtils;
import collections.EmptyList;
import flow.MutableStateFlow;
import state.LiveData;
import state.MutableLiveData;
import utils.ListUtils;
import core.ActionButton;
import core.Lazy;
import core.LazyThreadSafetyMode;
import core.Unit;
import app.coroutines.CoroutineSingletons;
import coroutines.BlockingCoroutine;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.Deferred;
import coroutines.DisposableHandle;
import coroutines.Dispatchers;
import coroutines.Incomplete;
import coroutines.JobState;
import coroutinecontext.Continuation;
import coroutinecontext.ContextElement;
import coroutinecontext.Job;
import coroutinecontext.JobKeyHolder;
import functions.SuspendFunction;
import lambdas.SuspendLambda;

public final class LifecycleCoroutine extends SuspendLambda implements SuspendFunction {
    /**
     * Fixed for the life of an instance, and it selects the branch in invoke, create and
     * invokeSuspend. Any value above 15 or below 0 falls to the default branch.
     */
    public final int label;
    /**
     * Holds the per-call argument or a captured object. The paired constructor sets it at
     * construction; for receiver-only labels it stays null until create assigns it.
     */
    public Object value;
    /**
     * The captured object each branch casts to its own type, for example a DeviceProfile for
     * labels 3 and 4 or a MutableLiveData for 13, 14 and 16.
     */
    public final Object receiver;

    /**
     * Always gives label 7 and stores the block as the receiver. create's case 7 uses it to copy
     * an instance that holds the same block.
     */
    public LifecycleCoroutine(SuspendFunction block, Continuation continuation) {
        super(2, continuation);
        this.label = 7;
        this.receiver = (SuspendLambda) block;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Every branch does the same create-then-invokeSuspend. Only the cast of the first
        // argument differs: NavigationAction for 10, EndUser for 11 and CoroutineScope otherwise.
        // A wrongly typed argument throws ClassCastException before any block runs.
        switch (label) {
            case 0:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((LifecycleCoroutine) create((NavigationAction) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((LifecycleCoroutine) create((EndUser) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LifecycleCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Labels 0, 1, 4, 7, 8, 10 and 11 put the incoming argument into the copy's value. The
        // other labels ignore the argument and pair this instance's value with the receiver. An
        // instance of a paired label must therefore already hold its value before create is
        // called.
        switch (label) {
            case 0:
                var l0 = new LifecycleCoroutine((LifecycleCoroutineScopeImpl) receiver, continuation, 0);
                l0.value = value;
                return l0;
            case 1:
                var l1 = new LifecycleCoroutine((Notifier) receiver, continuation, 1);
                l1.value = value;
                return l1;
            case 2:
                var l2 = new LifecycleCoroutine((CloudDevice) this.value, (DateTimeLayoutBinding) receiver, continuation, 2);
                return l2;
            case 3:
                var l3 = new LifecycleCoroutine((StringRef) this.value, (DeviceProfile) receiver, continuation, 3);
                return l3;
            case 4:
                var l4 = new LifecycleCoroutine((DeviceProfile) receiver, continuation, 4);
                l4.value = value;
                return l4;
            case 5:
                var l5 = new LifecycleCoroutine((VideoController2) this.value, (Context) receiver, continuation, 5);
                return l5;
            case 6:
                var l6 = new LifecycleCoroutine((CloudDeviceRepository) this.value, (DateTimeLayoutBinding) receiver, continuation, 6);
                return l6;
            case 7:
                var l7 = new LifecycleCoroutine((SuspendFunction) (SuspendLambda) receiver, continuation);
                l7.value = value;
                return l7;
            case 8:
                var l8 = new LifecycleCoroutine((Subscription) receiver, continuation, 8);
                l8.value = value;
                return l8;
            case 9:
                var l9 = new LifecycleCoroutine((MainActivity) this.value, (String) receiver, continuation, 9);
                return l9;
            case 10:
                var l10 = new LifecycleCoroutine((ArmDisarmFragment) receiver, continuation, 10);
                l10.value = value;
                return l10;
            case 11:
                var l11 = new LifecycleCoroutine((AccountListViewModel) receiver, continuation, 11);
                l11.value = value;
                return l11;
            case 12:
                var l12 = new LifecycleCoroutine((String) this.value, (AccountListViewModel) receiver, continuation, 12);
                return l12;
            case 13:
                var l13 = new LifecycleCoroutine((LocalDateTime) this.value, (MutableLiveData) receiver, continuation, 13);
                return l13;
            case 14:
                var l14 = new LifecycleCoroutine((LiveData) this.value, (MutableLiveData) receiver, continuation, 14);
                return l14;
            case 15:
                var l15 = new LifecycleCoroutine((EventSearchResponse) this.value, (EventSearchAdapter) receiver, continuation, 15);
                return l15;
            // Any label not listed above ends up here and becomes label 16, so the copy's label
            // can differ from this one's.
            default:
                var l16 = new LifecycleCoroutine((EventSearchDuration) this.value, (MutableLiveData) receiver, continuation, 16);
                return l16;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseLabel = label;
        boolean it = false;
        String response = null;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object receiver0 = receiver;
        switch (caseLabel) {
            case 0:
                ResultUtils.throwOnFailure(result);
                CoroutineScope source = (CoroutineScope) value;
                LifecycleCoroutineScopeImpl this0 = (LifecycleCoroutineScopeImpl) receiver0;

                Lifecycle lifecycle = this0.lifecycle;
                // A state comparing at or above INITIALIZED registers the scope as an observer of
                // its own lifecycle. Any lower state cancels the Job in the source scope's context
                // with no cause.
                if (lifecycle.state.compareTo(State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(this0);
                } else {
                    CoroutineBuilders.cancel(source.getCoroutineContext(), null);
                }

                return Unit.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                CoroutineScope $this$withResumed = (CoroutineScope) value;
                throw null;
            case 2:
                ResultUtils.throwOnFailure(result);
                CloudDevice this$refreshTokenAsync = (CloudDevice) value;
                DateTimeLayoutBinding config = (DateTimeLayoutBinding) receiver0;
                // lazyApi is resolved on first use, so the first refresh also builds the client.
                // execute runs the request synchronously on the calling thread.
                ApiClient api = (ApiClient) this$refreshTokenAsync.lazyApi.getValue();
                ApiResponse r = api.newCall(config).execute();

                // The body is read into a string at most once, and only when one is present.
                ResponseBody body = r.body;
                String body2;
                if (body != null) {
                    body2 = body.string();
                } else {
                    body2 = null;
                }

                // A token is decoded only for a successful response with a non-null body.
                // Otherwise response stays null and null is returned. For example, a 500 reply
                // with a body returns null. A body that fails to decode throws out of this block.
                if (r.isSuccessful() && body2 != null) {
                    ContentResponse tokenResponse = (ContentResponse) this$refreshTokenAsync.json
                            .decodeFromString(ContentResponse.Companion.serializer(DeviceLoginTokenDto.Companion.serializer()), body2);

                    DeviceLoginTokenDto token = (DeviceLoginTokenDto) tokenResponse.content;
                    ValueHolder tokenLog = CloudDevice.LOG;
                    String token1 = token.token;
                    tokenLog.getClass();
                    response = token.token;
                }
                return response;
            case 3:
                ResultUtils.throwOnFailure(result);

                StringRef tmp = (StringRef) value;
                DeviceProfile this$resolveIpAsync = (DeviceProfile) receiver0;

                try {
                    // Resolves the host and writes its textual address into the shared holder that
                    // the caller reads afterwards.
                    tmp.value = InetAddress.getByName(this$resolveIpAsync.host).getHostAddress();
                } catch (Exception e) {
                    ValueHolder resolveLog = DeviceProfile.LOG;
                    e.getLocalizedMessage();
                    resolveLog.getClass();
                }

                return Unit.INSTANCE;

            case 4:
                ResultUtils.throwOnFailure(result);

                CoroutineScope this$runBlocking = (CoroutineScope) value;
                DeviceProfile reciever = (DeviceProfile) receiver0;
                // A fresh holder for each call, so the result of one lookup never leaks into
                // another.
                StringRef name = new StringRef();
                // Runs the lookup as label 3 writing into name, then returns name.value once the
                // lookup has finished.
                new LifecycleCoroutine(name, reciever, null, 3).invokeSuspend(Unit.INSTANCE);
                return name.value;
            case 5:
                ResultUtils.throwOnFailure(result);
                VideoController2 this$showBusy = (VideoController2) value;
                Context context = (Context) receiver0;
                ValueHolder dialogLog = DialogFactory.LOG;
                (this$showBusy.foregroundCompositionStrategy = DialogFactory.createConnectingDialog(context, this$showBusy)).show();
                return Unit.INSTANCE;
            case 6:
                ResultUtils.throwOnFailure(result);
                CloudDeviceRepository this$publishInviteAsync = (CloudDeviceRepository) value;
                DateTimeLayoutBinding request = (DateTimeLayoutBinding) receiver0;
                ApiClient httpClient = this$publishInviteAsync.httpClient;
                // The request runs synchronously. The response must be closed on every path, and
                // the two paths below do this in different ways.
                ApiResponse response0 = httpClient.newCall(request).execute();

                try {
                    if (response0.isSuccessful()) {
                        CloudDeviceRepository.logger.getClass();
                    } else {
                        // On failure the body is read only to consume it, since its text is
                        // discarded.
                        ResponseBody body0 = response0.body;
                        if (body0 != null) {
                            body0.string();
                        }
                        CloudDeviceRepository.logger.getClass();
                    }
                } catch (Throwable failure) {
                    try {
                        throw failure;
                    } finally {
                        ResourceCloser.closeFinally(response0, failure);
                    }
                }

                // The normal path closes the response itself, because the catch handles only the
                // exceptional one.
                response0.close();
                return Unit.INSTANCE;
            case 7:
                ResultUtils.throwOnFailure(result);
                CoroutineScope $this$runBlocking1 = (CoroutineScope) value;
                SuspendFunction block = (SuspendFunction) (SuspendLambda) receiver0;

                // The scope's context must contain a Job. checkNotNull fails fast when it does
                // not, before anything is launched.
                ContextElement context1 = $this$runBlocking1.getCoroutineContext().get(JobKeyHolder.Key);

                Intrinsics.checkNotNull(context1);
                Job parentJob = (Job) context1;

                Object outcome = parentJob;
                // The blocking coroutine gets no parent, so its completion is tracked only through
                // the state loop below.
                BlockingCoroutine eventLoop = new BlockingCoroutine(true);
                eventLoop.initParentJob(null);

                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                TaskCoroutine block1 = new TaskCoroutine(eventLoop, block, null);

                // UNDISPATCHED starts the wrapped block at once in the calling thread, up to its
                // first suspension, with parentJob as parent.
                CoroutineBuilders.launch(Dispatchers.Default, parentJob, start, block1);

                // While the blocking coroutine is still incomplete, this branch awaits parentJob
                // and returns that outcome on the first successful pass. An InterruptedException
                // only retries the wait. If the coroutine has already completed, joinBlocking
                // supplies the result instead.
                while (JobState.stateUpdater.get(eventLoop) instanceof Incomplete) {
                    try {
                        // keeps the interrupt handler below reachable for the compiler
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        outcome = CoroutineBuilders.awaitWith(parentJob, new SwitchingSuspendLambda(eventLoop, null, 6));
                    } catch (InterruptedException interrupted) {
                        continue;
                    }
                    return outcome;
                }

                outcome = eventLoop.joinBlocking();
                return outcome;
            case 8:
                ResultUtils.throwOnFailure(result);
                CoroutineScope $this$withResumed11 = (CoroutineScope) value;
                Subscription lc1 = (Subscription) receiver0;

                // Atomically takes any previous handle and leaves the slot empty, so that handle
                // is passed to the new job and is not seen by other callers.
                DisposableHandle prevHandle = (DisposableHandle) lc1.handle.getAndSet(null);

                int defaultMask = 3;
                AtomicReference handleRef = lc1.handle;

                // The previous handle and the subscription are passed into the background job that
                // this async call starts in the resumed scope.
                Deferred launched = CoroutineBuilders.async(
                        $this$withResumed11,
                        null,
                        null,
                        new BackgroundJob(prevHandle, lc1, null, 19),
                        defaultMask
                );

                Deferred value0 = launched;

                // Publishes the new Deferred only if the slot is still empty, and returns true
                // when it succeeds. If another caller stores a handle first, compareAndSet fails
                // and the non-null slot ends the loop, so false is returned. Of two racing calls,
                // the first returns true and the second returns false.
                do {
                    if (handleRef.compareAndSet(null, value0)) {
                        it = true;
                        break;
                    }
                } while (handleRef.get() == null);

                return it;
            case 9:
                ResultUtils.throwOnFailure(result);
                MainActivity this$cameraLookup = (MainActivity) value;
                String name0 = (String) receiver0;
                // The CameraLookup is resolved from the lazy on first use, and then searched by
                // the given name.
                Lazy accountLazy = (Lazy) this$cameraLookup.accountLazy;
                return ((CameraLookup) accountLazy.getValue()).findCamera(name0);
            case 10:
                ResultUtils.throwOnFailure(result);
                NavigationAction it0 = (NavigationAction) value;
                ArmDisarmFragment this$observeEvents = (ArmDisarmFragment) receiver0;

                // Dispatches on the concrete NavigationAction type. The four handled types each
                // end the block with Unit, and any other type throws UnmatchedBranchException.
                if (it0 instanceof NavigateToLocationList) {
                    this$observeEvents.logger.getClass();

                    FragmentBase controllers = new ArmDisarmFragment();
                    ActionButton[] entries = new ActionButton[1];
                    NavigateToLocationList location = (NavigateToLocationList) it0;

                    NamedTenant stateFlow = location.endUser;
                    // The selected tenant is passed to the new fragment under the key
                    // "current_tenant" through its arguments bundle.
                    entries[0] = new ActionButton("current_tenant", stateFlow);

                    controllers.setArguments(SafeParcelWriter.bundleOf(entries));
                    FragmentManager hc = this$observeEvents.getFragmentManager();
                    FragmentTransaction lazy = new FragmentTransaction(hc);
                    lazy.enterAnim = R.anim.slide_in_right_compose;
                    lazy.exitAnim = R.anim.slide_out_left_compose;
                    lazy.popEnterAnim = R.anim.slide_in_left_compose;
                    lazy.popExitAnim = R.anim.slide_out_right_compose;

                    int containerId = R.id.layout_fragment_container;
                    // Replaces whatever sits in the container with the new fragment and applies
                    // the four slide animations set just above.
                    lazy.replace(containerId, controllers, null);
                    // commitNow applies the replace at once, so the new fragment is visible
                    // immediately.
                    lazy.commitNow();

                } else if (it0 instanceof ShowArmDisarmDialog) {
                    ShowArmDisarmDialog location1 = (ShowArmDisarmDialog) it0;
                    ArmDisarmConfirmationDialog oxx1 = new ArmDisarmConfirmationDialog(this$observeEvents.requireActivity(), location1.location);
                    // The tag passed to show names the dialog in the fragment manager. The
                    // tutorial dialog below uses its own tag.
                    oxx1.show(this$observeEvents.getFragmentManager(), "ArmDisarmConfirmation");
                } else if (it0 instanceof ShowArmDisarmTutorial) {
                    ArmDisarmTutorialDialog oxx10 = new ArmDisarmTutorialDialog(this$observeEvents.requireActivity());
                    oxx10.show(this$observeEvents.getFragmentManager(), "ArmDisarmTutorial");
                } else {
                    if (!(it0 instanceof StartVideoConnection)) {
                        throw new UnmatchedBranchException(0);
                    }
                    // The lazy is handed to the callback unresolved, so the wrapped lambda runs
                    // only if the lazy's value is read.
                    Lazy local = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LambdaWrapper(this$observeEvents, 17));

                    StartVideoConnection loc1 = (StartVideoConnection) it0;
                    this$observeEvents.callbacks.connect(loc1.videoSource, this$observeEvents.getLifecycle(),
                            new ActionLambda(1, this$observeEvents, local));
                }
                return Unit.INSTANCE;
            case 11:
                ResultUtils.throwOnFailure(result);
                AccountListViewModel tenant = (AccountListViewModel) receiver0;
                EndUser end = (EndUser) value;

                // A null user is ignored, so the view model keeps its current account.
                if (end != null) {
                    tenant.cloudAccount.setValue(end, null);
                }

                return Unit.INSTANCE;
            case 12:
                AccountListViewModel lc = (AccountListViewModel) receiver0;
                ResultUtils.throwOnFailure(result);
                // Trims the query and lowercases it with Locale.ROOT, so matching does not depend
                // on the device language. For example, "  Front Door " becomes "front door".
                String queryLower = StringUtils.trim((String) value).toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(queryLower, "toLowerCase(...)");

                // A blank query collapses only the PARTIAL entries and keeps EXPANDED and all
                // others. The compareAndSet loop rebuilds the map from the latest value and
                // retries if another update landed in between.
                if (StringUtils.isBlank(queryLower)) {
                    MutableStateFlow $this$update$iv$iv$iv$iv = lc.expansionStates;
                    while (true) {
                        Object it$iv$iv$iv$iv$iv = $this$update$iv$iv$iv$iv.getValue();
                        Map it$iv$iv$iv = (Map) it$iv$iv$iv$iv$iv;

                        Map newValue = CollectionUtils.toMutableMap(it$iv$iv$iv);
                        Iterator entryIterator = it$iv$iv$iv.entrySet().iterator();

                        while (entryIterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) entryIterator.next();
                            String key = (String) entry.getKey();
                            if (entry.getValue() == ExpansionState.PARTIAL) {
                                newValue.put(key, ExpansionState.COLLAPSED);
                            }
                        }

                        if ($this$update$iv$iv$iv$iv.compareAndSet(it$iv$iv$iv$iv$iv, newValue)) {
                            break;
                        }
                    }
                } else {
                    // A non-blank query rebuilds every state from scratch. Accounts with no match
                    // get no entry, and any state they had is dropped when the map is replaced at
                    // the end.
                    Map newStates = new LinkedHashMap<>();
                    Map accounts = (Map) lc.accountsFlow.getValue();
                    // Although read from searchQueryFlow, the code uses this map as item id to
                    // ListItemRelationship, giving each account's child ids.
                    Map relationships = (Map) lc.searchQueryFlow.getValue();

                    Iterable itLoop$iv = accounts.values();
                    Collection destination$iv$iv = new ArrayList<>();

                    // Keeps only the ExpandableAccount values. Other items in the accounts map
                    // never receive a state.
                    for (Object element$iv$iv : itLoop$iv) {
                        if (element$iv$iv instanceof ExpandableAccount) {
                            destination$iv$iv.add(element$iv$iv);
                        }
                    }

                    for (ExpandableAccount account : (ArrayList<ExpandableAccount>) destination$iv$iv) {
                        String id = account.itemId;
                        ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);

                        // An account with no relationship entry gets an empty child list, so it is
                        // skipped and gets no state.
                        List childIds = relationship != null ?
                                relationship.childIds : EmptyList.INSTANCE;

                        if (!childIds.isEmpty()) {
                            int matchedCount = 0;

                            if (!((Collection) childIds).isEmpty()) {
                                Iterator childIterator = ((Iterable) childIds).iterator();

                                // Counts the children that have a matching descendant. If the
                                // count wraps past the int range and turns negative, an
                                // ArithmeticException is thrown.
                                while (childIterator.hasNext()) {
                                    if (lc.hasMatchingDescendant((String) childIterator.next(), queryLower, accounts, relationships, true)
                                            && ++matchedCount < 0) {
                                        throw new ArithmeticException("Count overflow has happened.");
                                    }
                                }
                            }

                            // With 3 children, 3 matches give EXPANDED, 2 matches give PARTIAL and
                            // 0 matches leave the account out of the map.
                            if (matchedCount != 0) {
                                if (matchedCount == childIds.size()) {
                                    newStates.put(id, ExpansionState.EXPANDED);
                                } else {
                                    newStates.put(id, ExpansionState.PARTIAL);
                                }
                            }
                        }
                    }

                    MutableStateFlow states = lc.expansionStates;
                    states.getClass();
                    // Replaces the whole state map in one step, unlike the retry loop used for the
                    // blank query.
                    states.set(null, newStates);
                }

                return Unit.INSTANCE;
            case 13:
                ResultUtils.throwOnFailure(result);
                MutableLiveData $this$backgroundProcessor = (MutableLiveData) receiver0;
                // Pushes the received time into the LiveData, so its observers see each new value.
                $this$backgroundProcessor.setValue((LocalDateTime) value);
                return Unit.INSTANCE;
            case 14:
                ResultUtils.throwOnFailure(result);
                MutableLiveData $this$mergedFlow = (MutableLiveData) receiver0;
                LiveData flow1 = (LiveData) value;
                int defaultState = ExportActivity.DEFAULT_STATE;
                Boolean result0 = (Boolean) flow1.getValue();
                // Unboxing makes a null value in the source LiveData throw NullPointerException
                // before setValue is reached. Only non-null Booleans are copied across.
                result0.booleanValue();
                $this$mergedFlow.setValue(result0);
                return Unit.INSTANCE;
            case 15:
                ResultUtils.throwOnFailure(result);
                ValueHolder searchLog = EventSearchAdapter.logger;
                EventSearchResponse response2 = (EventSearchResponse) value;
                Objects.toString(response2);
                searchLog.getClass();

                EventSearchAdapter reciever0 = (EventSearchAdapter) receiver0;
                // Both loading flags are cleared before the list is updated, for an empty response
                // as well.
                reciever0.isLoading = false;
                reciever0.showLoading = false;

                Set currentList = reciever0.results;
                int previousSize = currentList.size();
                ListUpdateCallback callback = reciever0.updates;
                // Signals removal of the entire previous list, using its size taken before the
                // response is applied.
                callback.removeAll(previousSize);

                // An empty response leaves only the removal signalled. Otherwise applyResponse
                // returns how many entries it added.
                if (!response2.content.isEmpty()) {
                    int addedCount = reciever0.applyResponse(response2);
                    if (addedCount > 0) {
                        // The added entries are taken to be at the end of the set. For example, 9
                        // entries after the apply with 5 added gives insertRange(4, 5).
                        int positionStart = currentList.size() - addedCount;
                        callback.insertRange(positionStart, addedCount);
                    }
                }

                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                MutableLiveData $this$backgroundProcessor0 = (MutableLiveData) receiver0;

                EventSearchDuration x = (EventSearchDuration) value;
                // Reached for label 16 and any other label not matched above. It publishes the
                // chosen search duration to the LiveData.
                $this$backgroundProcessor0.setValue(x);
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for the paired labels, where both the value and the captured object are known when the
     * instance is built.
     */
    public LifecycleCoroutine(Object value, Object receiver, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.value = value;
        this.receiver = receiver;
    }

    /**
     * Used for the receiver-only labels. value stays null until create or the caller sets it.
     */
    public LifecycleCoroutine(Object receiver, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.receiver  = receiver;
    }
}
