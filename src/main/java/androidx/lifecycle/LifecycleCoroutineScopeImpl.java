/*
 * Ties a coroutine context to a Lifecycle. The constructor cancels the context at once if the
 * lifecycle is already DESTROYED. Once registered as an observer, which LifecycleCoroutine's label
 * 0 does, onStateChanged cancels the context and unregisters itself when the state has fallen to
 * DESTROYED or below.
 */
package androidx.lifecycle;

import app.collect.Intrinsics;
import coroutinecontext.CoroutineContext;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

public final class LifecycleCoroutineScopeImpl implements LifecycleEventObserver, CoroutineScope {
    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    @Override
    public final void onStateChanged(LifecycleOwner source, Event event) {
        // Any state comparing at or below DESTROYED triggers teardown. Removing the observer first
        // stops further callbacks to a scope that is already cancelled.
        if (this.lifecycle.state.compareTo(State.DESTROYED) <= 0) {
           this.lifecycle.removeObserver(this);
            CoroutineBuilders.cancel(getCoroutineContext(), null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // Checks the state right away, so a scope built for an already destroyed lifecycle never
        // runs work.
        if (this.lifecycle.state == State.DESTROYED) {
           CoroutineBuilders.cancel(coroutineContext, null);
        }
    }
}
