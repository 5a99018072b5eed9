/*
 * Runs one of eight actions, chosen by caseId, using three untyped slots, and returns either a
 * result or Unit. Depending on the case, it builds a ClickHandler, detaches listeners from a view,
 * unregisters a shared network callback, computes a bring-into-view rectangle or launches a
 * coroutine. Other cases resolve a host address, or run under a swapped snapshot and session
 * state. The last one drains pending invalidation requests and stores a measurement. The general
 * constructor takes caseId as a parameter, while the Session constructor fixes it at 6.
 */
package app.lazy;

import android.net.ConnectivityManager;
import android.view.View;

import app.background.TaskCoroutine;
import app.base.Unit;
import app.collect.Intrinsics;
import app.collect.SuspendLambda;
import app.collections.ObserverList;
import app.common.Repository;
import app.coroutines.CoroutineScope;
import app.coroutines.Launcher;
import app.coroutines.StartMode;
import app.cursors.Cursor2;
import app.diagnostics.Diagnostics;
import app.dispatch.DispatchLambda;
import app.flow.NetworkController;
import app.flow.NetworkTag;
import app.focus.BringIntoViewNode;
import app.functions.ItemsSource;
import app.geometry.Rect;
import app.host.LayoutHost;
import app.http.Address;
import app.http.Engine;
import app.http.Source;
import app.jobs.Job;
import app.logging.Logger;
import app.render.InvalidationQueue;
import app.runtime.Host;
import app.runtime.Scope;
import app.runtime.Session;
import app.runtime.Token;
import app.runtime.ValueHolder;
import app.snapshots.Snapshot;
import app.snapshots.Tracker;
import app.state.StateHolder;
import app.thumbnails.ResultHolder;
import app.thumbnails.ThumbnailEntry;
import app.thumbnails.ThumbnailNode;
import app.thumbnails.ThumbnailSpec;
import app.ui.holder.TaggedValue;
import app.units.PackedSize;
import app.views.AttachStateListener;
import app.views.ObservedView;
import app.views.ViewListener;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class DispatchingTask extends SuspendLambda implements ItemsSource {
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots first, second and third must hold the types that the chosen branch casts them to,
     * or invoke throws ClassCastException.
     */
    public DispatchingTask(Object first, Object second, Object third, int caseId) {
        super(0);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The content is read from the holder on each call, so every ClickHandler built
                // reflects the current value.
                ItemContent content = (ItemContent) ((ValueHolder) this.first).getValue();
                DragState lazyState = (DragState) this.second;
                // Pairs the configuration state current at call time with the content. The new
                // ClickHandler receives this pair alongside the raw content.
                TaggedValue taggedValue = new TaggedValue((StateHolder) lazyState.configuration.current.getValue(), content);
                return new ClickHandler(lazyState, content, (ItemKey) this.third, taggedValue);
            case 1:
                View view = (ObservedView) this.first;
                // Removes the view's attach listener first, then checks the ViewListener for null
                // before removing it from the view's repository.
                view.removeOnAttachStateChangeListener((AttachStateListener) this.second);
                ViewListener listener = (ViewListener) this.third;
                Intrinsics.checkNotNullParameter(listener, "listener");
                Repository.forView(view).listeners.remove(listener);
                return Unit.INSTANCE;
            case 2:
                DispatchLambda runnable = (DispatchLambda) this.first;
                ConnectivityManager manager = (ConnectivityManager) this.second;
                NetworkController controller = (NetworkController) this.third;
                // Removing the runnable, checking for an empty map and unregistering all happen as
                // one step under NetworkController.lock.
                synchronized (NetworkController.lock) {
                    Map map = NetworkController.callbacks;
                    map.remove(runnable);
                    // The shared callback is unregistered, and the static callback and registered
                    // state are cleared, only after the last runnable is removed. While others
                    // remain, it stays registered.
                    if (map.isEmpty()) {
                        Logger.get().debug(NetworkTag.TAG, "NetworkRequestConstraintController unregister shared callback");
                        manager.unregisterNetworkCallback(controller);
                        NetworkController.Companion.getClass();
                        NetworkController.callback = null;
                        NetworkController.registered = false;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                BringIntoViewNode requesterNode = (BringIntoViewNode) this.first;
                // Stays null when findRequester returns no bounds, and that null becomes the
                // result.
                Rect rect = null;
                Rect focusedBounds = BringIntoViewNode.findRequester(requesterNode, (Cursor2) this.second, (com.bugsnag.android.o_2) this.third);
                if (focusedBounds != null) {
                    ThumbnailNode node = requesterNode.container;
                    // A zero packed size means the container has not been placed yet. The code
                    // only warns here and still computes the rectangle.
                    if (PackedSize.isEqual(node.size, 0L)) {
                        Diagnostics.warn("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // The XOR flips the top bit of each 32-bit half of the packed offset before it
                    // is used to translate the bounds.
                    rect = focusedBounds.translate(node.relativeOffset(focusedBounds, node.size) ^ 0x8000000080000000L);
                }
                return rect;
            case 4:
                // Starts a TaskCoroutine built from the host and layout host in the given scope,
                // then returns Unit without waiting for it.
                Launcher.launch((CoroutineScope) this.first, null, StartMode.UNDISPATCHED, new TaskCoroutine((Host) this.second, (LayoutHost) this.third, null, 14), 1);
                return Unit.INSTANCE;
            case 5:
                Repository repository = ((Engine) this.first).repository;
                // The engine must already have a repository, or checkNotNull throws before any
                // resolution.
                Intrinsics.checkNotNull(repository);
                List list = ((Source) this.second).items();
                // Resolves the address's host name against the source's items, and the
                // repository's result is returned as is.
                return repository.resolve(((Address) this.third).url.host, list);
            case 6:
                Session session = (Session) this.first;
                Tracker anchoredMeasure = session.tracker;
                Snapshot target = (Snapshot) this.second;
                Token priority = (Token) this.third;
                // Saves the tracker's snapshot and then the session's token, offsets and pending
                // job. The nested finally blocks restore them in reverse order, even when an
                // exception escapes.
                Snapshot snapshot = anchoredMeasure.snapshot;
                try {
                    anchoredMeasure.snapshot = target;
                    Token previousRoot = session.currentToken;
                    int[] previousOffsets = session.offsets;
                    Job previousLabel = session.pendingJob;
                    // Offsets and pending job are cleared only for the duration of the inner
                    // block.
                    session.offsets = null;
                    session.pendingJob = null;
                    try {
                        session.currentToken = priority;
                        boolean previousWaitForCommit = anchoredMeasure.active;
                        try {
                            // Turns active off inside its own try, so that the matching finally
                            // restores the previous flag before the session fields are restored.
                            anchoredMeasure.active = false;
                            // always fails with a NullPointerException; the saved state is restored on the way out
                            throw null;
                        } finally {
                            anchoredMeasure.active = previousWaitForCommit;
                        }
                    } finally {
                        session.currentToken = previousRoot;
                        session.offsets = previousOffsets;
                        session.pendingJob = previousLabel;
                    }
                } finally {
                    anchoredMeasure.snapshot = snapshot;
                }
            default:
                ThumbnailNode paddingModifier = (ThumbnailNode) this.first;
                InvalidationQueue queue = paddingModifier.queue;
                // resume pending requests from the newest one while its bounds are unknown or visible
                while (true) {
                    ObserverList vector = queue.requests;
                    int size = vector.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // Peeks at the newest request without removing it. Null bounds count as
                    // resumable, so that request is removed and resumed.
                    Rect rect2 = (Rect) ((ThumbnailEntry) vector.content[size - 1]).boundsProvider.invoke();
                    if (rect2 != null && !paddingModifier.isVisible(rect2, paddingModifier.size)) {
                        break;
                    }
                    ObserverList vector2 = queue.requests;
                    ((ThumbnailEntry) vector2.removeAt(vector2.size - 1)).continuation.resume(Unit.INSTANCE);
                }
                // pendingFocus is cleared only when focused bounds exist and are visible, and with
                // no bounds it stays set.
                if (paddingModifier.pendingFocus) {
                    boolean isBeingObserved = false;
                    Rect parentRect = paddingModifier.focusedBounds();
                    if (parentRect != null) {
                        isBeingObserved = paddingModifier.isVisible(parentRect, paddingModifier.size);
                    }
                    if (isBeingObserved) {
                        paddingModifier.pendingFocus = false;
                    }
                }
                ((ResultHolder) this.second).result = ThumbnailNode.measure(paddingModifier, (ThumbnailSpec) this.third);
                // By this point the node has been measured against the spec in third, and the
                // result written to the ResultHolder in second. The lambda itself yields Unit.
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the case 6 task from the session to modify, the snapshot to install on its tracker
     * and the token to make current.
     */
    public DispatchingTask(Session session, Snapshot snapshot, Token token, Scope scope) {
        super(0);
        this.caseId = 6;
        this.first = session;
        this.second = snapshot;
        this.third = token;
    }
}
