package app.cameraui;

import android.view.View;
import android.widget.ImageButton;

import app.binding.BindingHolder;
import app.controls.ControlButtons;
import c.n_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import o4.l0_2;

// Mode 0 navigates back from the player; any other mode hides the arm/disarm button.
public final class PlayerBackHandler extends SuspendLambda implements Function2 {
    public final int mode;
    public final VideoPlayerFragment fragment;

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
                // create keeps the mode, so the new instance runs the same branch.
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
                ResultKt.throwOnFailure(obj);
                try {
                    l0_2 fragmentManager = videoPlayerFragment.L;
                    // A missing fragment manager counts as an empty back stack. In that case the
                    // activity's back press is used instead of popping.
                    if ((fragmentManager != null ? fragmentManager.G() : 0) > 0) {
                        l0_2 fragmentManager2 = videoPlayerFragment.L;
                        if (fragmentManager2 != null) {
                            fragmentManager2.T();
                        }
                        return unit;
                    }
                    n_2 activity = videoPlayerFragment.l();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return unit;
                } catch (IllegalStateException unused) {
                    videoPlayerFragment.skipResume = true;
                    return unit;
                }
            default:
                ResultKt.throwOnFailure(obj);
                BindingHolder bindingHolder = videoPlayerFragment.binding;
                Intrinsics.checkNotNull(bindingHolder);
                View armDisarmButton = (ImageButton) ((ControlButtons) bindingHolder.controlButtons).armDisarmButton;
                Intrinsics.checkNotNullExpressionValue(armDisarmButton, "playerActionsArmDisarmButton");
                // 8 is View.GONE, so the button also takes no layout space.
                armDisarmButton.setVisibility(8);
                return unit;
        }
    }
}
