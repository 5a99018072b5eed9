/*
 * Shows a dialog that asks the user to switch a site's arm state, offering a target state derived
 * from the current one. The constructor fixes both states from the site, onCreateView inflates the
 * layout and fills binding, and updateViews paints icons, colors, prompt text, last-seen time and
 * the confirm button from those two states. A click on the confirm button hands the fragment to
 * ArmDisarmRequestKt.requestArmState, and SetStepEnabledRunnable can later set result and dismiss.
 * When F runs it publishes result and the site id under the toggle key, then drops binding.
 */
package armdisarm.ui;


import app.connect.ArmState;
import app.connect.Site;

import common.Logger;

import base.BaseDialogFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import insets.WindowInsetsHandler;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.rendadex.mobile.R;

public final class ArmDisarmConfirmationFragment extends BaseDialogFragment {
    public static final Logger TAG = new Logger(ArmDisarmConfirmationFragment.class.getSimpleName(), 0);
    /**
     * Copied once from the site at construction, so a later reassignment of the site's state is
     * not seen by this dialog.
     */
    public final ArmState armState;
    public ToolbarBinding binding;
    public final Context context;
    /**
     * Action the dialog offers, derived from armState in the constructor and used for the prompt,
     * the button and failure text.
     */
    public final ArmState targetState;
    public final Site location;
    /**
     * Published by F; SetStepEnabledRunnable sets it to true on success, otherwise F reports
     * false.
     */
    public boolean result;

    public ArmDisarmConfirmationFragment(Context context, Site site) {
        // The site must not be null; the Kotlin check throws naming the parameter location.
        Intrinsics.checkNotNullParameter(site, "location");
        this.context = context;
        this.location = site;
        this.armState = site.armState;
        // The offered action is the opposite of the current state
        int ordinal = armState.ordinal();
        ArmState targetArmState;
        // Maps by ordinal: 0 gives NONE, 1 gives DISARMED, 2 gives ARMED; for example a site whose
        // state has ordinal 1 is offered DISARMED.
        if (ordinal == 0) {
            targetArmState = ArmState.NONE;
        } else if (ordinal == 1) {
            targetArmState = ArmState.DISARMED;
        } else if (ordinal == 2) {
            targetArmState = ArmState.ARMED;
        } else {
            // Any ordinal beyond 2 throws, so a new enum constant needs a branch here and in
            // updateViews.
            throw new NoWhenBranchMatchedException();
        }
        this.targetState = targetArmState;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the returned root is not yet added to viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.arm_disarm_confirmation_fragment, viewGroup, false);
        // Each lookup first stores its id in i, so when a view is missing the exception below
        // names exactly that id.
        int i = R.id.armDisarmConfirmButton;
        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(i);
        if (linearLayout != null) {
            i = R.id.armDisarmConfirmButtonImageView;
            ImageView imageView = (ImageView) viewInflate.findViewById(i);
            if (imageView != null) {
                i = R.id.armDisarmConfirmButtonTextView;
                TextView textView = (TextView) viewInflate.findViewById(i);
                if (textView != null) {
                    i = R.id.armDisarmImageView;
                    ImageView imageView2 = (ImageView) viewInflate.findViewById(i);
                    if (imageView2 != null) {
                        i = R.id.armStateTextView;
                        TextView textView2 = (TextView) viewInflate.findViewById(i);
                        if (textView2 != null) {
                            i = R.id.armingDisarmingInProgressView;
                            FrameLayout frameLayout = (FrameLayout) viewInflate.findViewById(i);
                            if (frameLayout != null) {
                                i = R.id.armingDisarmingProgressBar;
                                ProgressBar progressBar = (ProgressBar) viewInflate.findViewById(i);
                                if (progressBar != null) {
                                    i = R.id.lastArmedDateTextView;
                                    TextView textView3 = (TextView) viewInflate.findViewById(i);
                                    if (textView3 != null) {
                                        i = R.id.mainContentContainer;
                                        LinearLayout linearLayout2 = (LinearLayout) viewInflate.findViewById(i);
                                        if (linearLayout2 != null) {
                                            // The inflated root is cast to FrameLayout, so the
                                            // layout's top element must be a FrameLayout.
                                            FrameLayout frameLayout2 = (FrameLayout) viewInflate;
                                            // binding is valid only between onCreateView and F.
                                            // Later checkNotNull checks on it fail once F has cleared it.
                                            this.binding = new ToolbarBinding(frameLayout2, linearLayout, imageView, textView, imageView2, textView2, frameLayout, textView3);
                                            Intrinsics.checkNotNullExpressionValue(frameLayout2, "getRoot(...)");
                                            WindowInsetsHandler insetsHandler = new WindowInsetsHandler();
                                            ViewCompat.setOnApplyWindowInsetsListener(frameLayout2, insetsHandler);
                                            return frameLayout2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void F() {
        // Report the outcome to the listener registered for the toggle result key
        Pair[] pairs = new Pair[2];
        Boolean bool = this.result;
        pairs[0] = new Pair("result", bool);
        String str = this.location.siteId;
        // The site id is sent under the key accountId, so receivers must read it by that name.
        pairs[1] = new Pair("accountId", str);
        Bundle bundle = BundleKt.bundleOf(pairs);
        // Sent on the parent fragment manager under armDisarmToggleKey, so only a listener
        // registered there for that key receives it.
        getParentFragmentManager().setFragmentResult("armDisarmToggleKey", bundle);
        super.F();
        this.binding = null;
    }

    @Override
    public final void updateViews() {
        ArmState currentState = this.armState;
        Number iconRes = currentState.getIconRes();
        // A state without an icon keeps the image the layout supplies, but the tint below is still
        // applied.
        if (iconRes != null) {
            int iconResId = iconRes.intValue();
            ToolbarBinding toolbarBinding = this.binding;
            Intrinsics.checkNotNull(toolbarBinding);
            ((ImageView) toolbarBinding.stateImage).setImageResource(iconResId);
        }
        int colorRes = currentState.getColorRes();
        ToolbarBinding toolbarBinding2 = this.binding;
        Intrinsics.checkNotNull(toolbarBinding2);
        ((ImageView) toolbarBinding2.stateImage).setColorFilter(this.context.getColor(colorRes));
        ArmState targetArmState = this.targetState;
        String targetLabel = targetArmState.getLabel();
        String str = null;
        Site site = this.location;
        // A target without a label leaves the prompt text as it was.
        if (targetLabel != null) {
            ToolbarBinding toolbarBinding3 = this.binding;
            Intrinsics.checkNotNull(toolbarBinding3);
            TextView textView = (TextView) toolbarBinding3.stateText;
            String string = this.context.getResources().getString(R.string.arm_disarm_status_prompt);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String siteName = site.name;
            int ordinal = currentState.ordinal();
            String currentStateWord;
            if (ordinal == 0) {
                currentStateWord = null;
            } else if (ordinal == 1) {
                currentStateWord = "Armed";
            } else if (ordinal == 2) {
                currentStateWord = "Disarmed";
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String lowerCase = targetLabel.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Arguments go in the order site name, current-state word, lowercased target label, so
            // the prompt resource's placeholders must follow that order; for a current ordinal of
            // 1 the second argument is Armed.
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{siteName, currentStateWord, lowerCase}, 3)));
        }
        // lastSeen is in microseconds and is converted to milliseconds before formatting, for
        // example 1,500,000 becomes 1,500.
        Number number = site.lastSeen;
        if (number != null) {
            str = site.timeZoneUtil.formatTime(TimeUnit.MICROSECONDS.toMillis(number.longValue()));
        }
        // With no lastSeen the date line is hidden; otherwise it is shown.
        if (str != null) {
            ToolbarBinding toolbarBinding4 = this.binding;
            Intrinsics.checkNotNull(toolbarBinding4);
            ((TextView) toolbarBinding4.lastArmedDateText).setText(this.context.getResources().getString(R.string.arm_disarm_last_armed_date, str));
            ToolbarBinding toolbarBinding5 = this.binding;
            Intrinsics.checkNotNull(toolbarBinding5);
            ((TextView) toolbarBinding5.lastArmedDateText).setVisibility(View.VISIBLE);
        } else {
            ToolbarBinding toolbarBinding6 = this.binding;
            Intrinsics.checkNotNull(toolbarBinding6);
            ((TextView) toolbarBinding6.lastArmedDateText).setVisibility(View.GONE);
        }
        // The confirm button takes the target state's color, while the top icon uses the current
        // state's color.
        int targetColorRes = targetArmState.getColorRes();
        ToolbarBinding toolbarBinding7 = this.binding;
        Intrinsics.checkNotNull(toolbarBinding7);
        LinearLayout linearLayout = (LinearLayout) toolbarBinding7.confirmButton;
        ColorStateList confirmTint = ColorStateList.valueOf(this.context.getColor(targetColorRes));
        ViewCompat.setBackgroundTintList(linearLayout, confirmTint);
        Number targetIconRes = targetArmState.getIconRes();
        if (targetIconRes != null) {
            int targetIconResId = targetIconRes.intValue();
            ToolbarBinding toolbarBinding8 = this.binding;
            Intrinsics.checkNotNull(toolbarBinding8);
            ((ImageView) toolbarBinding8.confirmButtonImage).setImageResource(targetIconResId);
        }
        ToolbarBinding toolbarBinding9 = this.binding;
        Intrinsics.checkNotNull(toolbarBinding9);
        ((TextView) toolbarBinding9.confirmButtonText).setText(targetArmState.getLabel());
        ToolbarBinding toolbarBinding10 = this.binding;
        Intrinsics.checkNotNull(toolbarBinding10);
        ((LinearLayout) toolbarBinding10.confirmButton).setOnClickListener(view -> ArmDisarmRequestKt.requestArmState(this));
    }
}
