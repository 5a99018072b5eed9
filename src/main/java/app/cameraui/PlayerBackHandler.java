/*
 * Coroutine body with two actions, picked by a mode number. Mode 0 leaves the player: it pops the
 * parent fragment manager's back stack when that stack has entries, and otherwise asks the
 * activity to handle back. If this throws IllegalStateException, it sets the fragment's skipResume
 * flag. Any other mode hides the arm/disarm button in the player's action bar.
 */
package app.cameraui;

import android.view.View;
import android.widget.ImageButton;

import view.bindings.VideoPlayerFragmentBinding;
import androidx.fragment.app.FragmentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

// Mode 0 navigates back from the player; any other mode hides the arm/disarm button.
public final class PlayerBackHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final VideoPlayerFragment fragment;

    /**
     * The 2 passed to SuspendLambda is the arity, matching the two arguments that invoke receives.
     */
    public PlayerBackHandler(int i, Continuation continuation, VideoPlayerFragment videoPlayerFragment) {
        super(2, continuation);
        this.mode = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((PlayerBackHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PlayerBackHandler) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new PlayerBackHandler(0, continuation, this.fragment);
            default:
                return new PlayerBackHandler(1, continuation, this.fragment);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // If the coroutine was resumed with a failure, that exception is rethrown before
                // any UI work.
                ResultKt.throwOnFailure(obj);
                try {
                    FragmentManager fragmentManager = videoPlayerFragment.getParentFragmentManager();
                    // A null manager counts as an empty back stack.
                    if ((fragmentManager != null ? fragmentManager.getBackStackEntryCount() : 0) > 0) {
                        FragmentManager fragmentManager2 = videoPlayerFragment.getParentFragmentManager();
                        if (fragmentManager2 != null) {
                            // The immediate variant runs the pop synchronously, before the
                            // coroutine returns.
                            fragmentManager2.popBackStackImmediate();
                        }
                        return unit;
                    }
                    FragmentActivity activity = videoPlayerFragment.getActivity();
                    if (activity != null) {
                        // Used only when there is nothing on the parent back stack to pop.
                        activity.onBackPressed();
                    }
                    return unit;
                } catch (IllegalStateException unused) {
                    videoPlayerFragment.skipResume = true;
                    return unit;
                }
            default:
                ResultKt.throwOnFailure(obj);
                VideoPlayerFragmentBinding bindingHolder = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder);
                View armDisarmButton = bindingHolder.videoPlayerActionsView.armDisarmButton;
                Intrinsics.checkNotNullExpressionValue(armDisarmButton, "playerActionsArmDisarmButton");
                // GONE rather than INVISIBLE, so the button takes no layout space.
                armDisarmButton.setVisibility(View.GONE);
                return unit;
        }
    }
}
