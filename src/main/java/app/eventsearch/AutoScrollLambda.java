/*
 * A coroutine body tied to EventSearchResultsFragment whose behavior is picked by caseIndex.
 * Indexes 0 and 1 both call access$showFrames on the fragment. Any other index scrolls the
 * fragment's recycler view to fragment.frameIndex and then advances frameIndex, wrapping to 0 at
 * the thumbnail adapter's item count. invoke builds a fresh copy through create with the same
 * fragment and index, then runs it at once with Unit. Every branch returns Unit without
 * suspending.
 */
package app.eventsearch;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.CoroutineSingletons;
import app.databinding.EventSearchOptionsBinding;
import app.functions.SuspendFunction;
import app.result.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class AutoScrollLambda extends SuspendLambda implements SuspendFunction {
	/**
	 * Chooses the branch in invokeSuspend; every value other than 0 and 1 takes the scroll path.
	 */
	public final int caseIndex;

	public final EventSearchResultsFragment fragment;

	public AutoScrollLambda(EventSearchResultsFragment fragment, Continuation continuation, int caseIndex) {
		// Arity 2 matches invoke(scope, continuation).
		super(2, continuation);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (caseIndex) {
			// Each call runs a new instance, so every run has its own continuation.
			case 0: return ((AutoScrollLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
			case 1: return ((AutoScrollLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
			default: return ((AutoScrollLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Continuation create(Object value, Continuation<?> completion) {
		switch (caseIndex) {
			case 0: return new AutoScrollLambda(fragment, (Continuation) completion,0);
			case 1: return new AutoScrollLambda(fragment, (Continuation) completion,1);
			default: return new AutoScrollLambda(fragment, (Continuation) completion,2);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
		final Unit instance = Unit.INSTANCE;
		final EventSearchResultsFragment fragment = this.fragment;

		switch (caseIndex) {
			case 0: {
				ResultUtils.throwOnFailure(result);
				EventSearchResultsFragment.access$showFrames(fragment);
				return instance;
			}

			case 1: {
				ResultUtils.throwOnFailure(result);
				EventSearchResultsFragment.access$showFrames(fragment);
				return instance;
			}

			default: {
				ResultUtils.throwOnFailure(result);

				EventSearchOptionsBinding access$getBinding$p = fragment.binding;
				// With no binding the scroll is skipped, but frameIndex still advances below.
				if (access$getBinding$p != null) {
					RecyclerView recyclerView = (RecyclerView) access$getBinding$p.recyclerView;
					if (recyclerView != null) {
						// This scrolls to the current index before it is incremented. With 3
						// thumbnails and frameIndex 2, the list scrolls to 2, the increment gives
						// 3 >= 3, and the index resets to 0 for the next run.
						recyclerView.smoothScrollToPosition(fragment.frameIndex);
					}
				}

				// wrap around after the last thumbnail
				if (++fragment.frameIndex >= fragment.thumbnailAdapter.getItemCount()) {
					// With an empty thumbnail adapter the index becomes 1 >= 0, so it stays at 0.
					fragment.frameIndex = 0;
				}

				return instance;
			}
		}
	}
}
