/*
 * Runs one of two deferred UI updates, chosen by which constructor built it and stored in mode.
 * Mode 0 ends an arm or disarm request on an ArmDisarmConfirmationFragment: it hides the progress
 * view, then on success marks the result and dismisses, and on failure shows a warning icon and
 * failure text. Mode 1 enables or disables the step buttons of a VideoPlayerControlsView. In both
 * modes flag carries the outcome or the enabled state.
 */
package armdisarm.ui;


import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.player.VideoPlayerControlsView;

import view.bindings.VideoPlayerControlsBinding;

public final class SetStepEnabledRunnable implements Runnable {
    /**
     * 0 for the fragment constructor, 1 for the video controls constructor; run treats any mode
     * other than 0 as the video case.
     */
    public final int mode;
    /**
     * Cast back in run according to mode, so mode and target type must stay paired.
     */
    public final Object target;
    public final boolean flag;

    public SetStepEnabledRunnable(ArmDisarmConfirmationFragment armDisarmConfirmationFragment, boolean flag) {
        this.mode = 0;
        this.target = armDisarmConfirmationFragment;
        this.flag = flag;
    }

    public SetStepEnabledRunnable(boolean flag, VideoPlayerControlsView videoPlayerControlsView) {
        this.mode = 1;
        this.flag = flag;
        this.target = videoPlayerControlsView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ArmDisarmConfirmationFragment armDisarmConfirmationFragment = (ArmDisarmConfirmationFragment) this.target;
                // Needs the fragment's view binding, so running after F has cleared it throws.
                ToolbarBinding toolbarBinding = armDisarmConfirmationFragment.binding;
                Intrinsics.checkNotNull(toolbarBinding);
                ((FrameLayout) toolbarBinding.progressContainer).setVisibility(View.GONE);
                if (this.flag) {
                    // result is set before dismissDialog, so anything the dismissal triggers
                    // already sees success.
                    armDisarmConfirmationFragment.result = true;
                    armDisarmConfirmationFragment.dismissDialog();
                    break;
                } else {
                    ToolbarBinding toolbarBinding2 = armDisarmConfirmationFragment.binding;
                    Intrinsics.checkNotNull(toolbarBinding2);
                    ((ImageView) toolbarBinding2.stateImage).setImageResource(R.drawable.warning_exclamation_mark);
                    ToolbarBinding toolbarBinding3 = armDisarmConfirmationFragment.binding;
                    Intrinsics.checkNotNull(toolbarBinding3);
                    ((ImageView) toolbarBinding3.stateImage).setColorFilter(armDisarmConfirmationFragment.context.getColor(R.color.warning_error));
                    String targetLabel = armDisarmConfirmationFragment.targetState.getLabel();
                    // A target without a label leaves the previous prompt text in place.
                    if (targetLabel != null) {
                        ToolbarBinding toolbarBinding4 = armDisarmConfirmationFragment.binding;
                        Intrinsics.checkNotNull(toolbarBinding4);
                        TextView textView = (TextView) toolbarBinding4.stateText;
                        String string = armDisarmConfirmationFragment.context.getResources().getString(R.string.arm_disarm_failure);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String lowerCase = targetLabel.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // Arguments go in the order lowercased target label, site name, original
                        // label; the failure resource's placeholders must match that order.
                        textView.setText(String.format(string, Arrays.copyOf(new Object[]{lowerCase, armDisarmConfirmationFragment.location.name, targetLabel}, 3)));
                        break;
                    }
                }
                break;
            default:
                VideoPlayerControlsView videoPlayerControlsView = (VideoPlayerControlsView) this.target;
                VideoPlayerControlsBinding videoPlayerControlsBinding = videoPlayerControlsView.binding;
                // A binding that was never set throws an uninitialized-property exception instead
                // of a plain NullPointerException.
                if (videoPlayerControlsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view = videoPlayerControlsBinding.stepForwardButton;
                boolean enabled = this.flag;
                // Missing step buttons are skipped; both buttons receive the same enabled value.
                if (view != null) {
                    view.setEnabled(enabled);
                }
                VideoPlayerControlsBinding videoPlayerControlsBinding2 = videoPlayerControlsView.binding;
                if (videoPlayerControlsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = videoPlayerControlsBinding2.stepBackButton;
                if (view2 != null) {
                    view2.setEnabled(enabled);
                    break;
                }
                break;
        }
    }
}
