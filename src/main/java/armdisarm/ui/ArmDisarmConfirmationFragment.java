package armdisarm.ui;

import app.task.ToolbarBinding;
import app.task.ViewBinder;

import app.toolbar.actions.ClickDispatcher;

import app.connect.ArmState;
import app.connect.Site;

import app.ui.ValueHolder;

import base.BaseDialogFragment;

import com.google.android.gms.internal.measurement.e6_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.collect.k_2;

import insets.WindowInsetsHandler;

import java.util.Arrays;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import net.rendadex.mobile.R;

import o4.h0_2;
import o4.l0_2;

import z3.e0_2;
import z3.w_2;

/**
 * Dialog offering to switch a site to the opposite arm state. It reports the outcome under the
 * fragment result key "armDisarmToggleKey".
 */
public final class ArmDisarmConfirmationFragment extends BaseDialogFragment {
    public static final ValueHolder TAG = new ValueHolder(ArmDisarmConfirmationFragment.class.getSimpleName(), 0);
    public final ArmState armState;
    public ToolbarBinding binding;
    public final Context context;
    public final ArmState targetState;
    public final Site location;
    /**
     * True only after a successful toggle. It is read when the dialog is torn down in F.
     */
    public boolean result;

    public ArmDisarmConfirmationFragment(Context context, Site site) {
        k_2.e(site, "location");
        this.context = context;
        this.location = site;
        this.armState = site.armState;
        // The offered action is the opposite of the current state
        int ordinal = armState.ordinal();
        ArmState targetArmState;
        // Ordinal mapping: 0 gives NONE, 1 gives DISARMED, 2 gives ARMED. Any other ordinal
        // throws, so a new ArmState constant needs a case here and in updateViews.
        if (ordinal == 0) {
            targetArmState = ArmState.NONE;
        } else if (ordinal == 1) {
            targetArmState = ArmState.DISARMED;
        } else if (ordinal == 2) {
            targetArmState = ArmState.ARMED;
        } else {
            throw new e6_2(0);
        }
        this.targetState = targetArmState;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        k_2.e(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.arm_disarm_confirmation_fragment, viewGroup, false);
        // i always holds the id of the last lookup, so the exception below names the view that was
        // missing.
        int i = R.id.armDisarmConfirmButton;
        LinearLayout linearLayout = (LinearLayout) ViewBinder.t(viewInflate, i);
        if (linearLayout != null) {
            i = R.id.armDisarmConfirmButtonImageView;
            ImageView imageView = (ImageView) ViewBinder.t(viewInflate, i);
            if (imageView != null) {
                i = R.id.armDisarmConfirmButtonTextView;
                TextView textView = (TextView) ViewBinder.t(viewInflate, i);
                if (textView != null) {
                    i = R.id.armDisarmImageView;
                    ImageView imageView2 = (ImageView) ViewBinder.t(viewInflate, i);
                    if (imageView2 != null) {
                        i = R.id.armStateTextView;
                        TextView textView2 = (TextView) ViewBinder.t(viewInflate, i);
                        if (textView2 != null) {
                            i = R.id.armingDisarmingInProgressView;
                            FrameLayout frameLayout = (FrameLayout) ViewBinder.t(viewInflate, i);
                            if (frameLayout != null) {
                                i = R.id.armingDisarmingProgressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBinder.t(viewInflate, i);
                                if (progressBar != null) {
                                    i = R.id.lastArmedDateTextView;
                                    TextView textView3 = (TextView) ViewBinder.t(viewInflate, i);
                                    if (textView3 != null) {
                                        i = R.id.mainContentContainer;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBinder.t(viewInflate, i);
                                        if (linearLayout2 != null) {
                                            FrameLayout frameLayout2 = (FrameLayout) viewInflate;
                                            // binding is valid only between onCreateView and F.
                                            // Later k_2.b checks on it fail once F has cleared it.
                                            this.binding = new ToolbarBinding(frameLayout2, linearLayout, imageView, textView, imageView2, textView2, frameLayout, textView3, 8);
                                            k_2.d(frameLayout2, "getRoot(...)");
                                            WindowInsetsHandler insetsHandler = new WindowInsetsHandler(7);
                                            WeakHashMap weakHashMap = e0_2.a;
                                            w_2.u(frameLayout2, insetsHandler);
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
        // Reached only when a required child view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void F() {
        // Report the outcome to the listener registered for the toggle result key
        mb.k_2[] pairs = new mb.k_2[2];
        // Still false if the dialog closes without a successful toggle.
        Boolean bool = this.result;
        pairs[0] = new mb.k_2("result", bool);
        // The site's siteId is sent under the key "accountId".
        String str = this.location.siteId;
        pairs[1] = new mb.k_2("accountId", str);
        Bundle bundle = dc.a_2.g(pairs);
        l0_2 fragmentManager = p();
        h0_2 resultListener = (h0_2) fragmentManager.n.get("armDisarmToggleKey");
        if (resultListener != null) {
            Lifecycle.State currentLifecycleState = resultListener.a.d;
            Lifecycle.State started = Lifecycle.State.STARTED;
            // A listener that is at least STARTED receives the bundle immediately. Otherwise the
            // bundle is stored under the key for later delivery, replacing any earlier stored
            // result.
            if (currentLifecycleState.compareTo(started) >= 0) {
                resultListener.b.i(bundle);
            } else {
                fragmentManager.m.put("armDisarmToggleKey", bundle);
            }
        } else {
            fragmentManager.m.put("armDisarmToggleKey", bundle);
        }
        // Verbose log only, gated by the FragmentManager log level check.
        if (l0_2.L(2)) {
            Log.v("FragmentManager", "Setting fragment result with key armDisarmToggleKey and result " + bundle);
        }
        super.F();
        // Cleared after super.F so the views are not referenced once the dialog is torn down.
        this.binding = null;
    }

    /**
     * The header icon and tint show the current state. The confirm button shows the target state.
     */
    @Override
    public final void updateViews() {
        ArmState currentState = this.armState;
        Number iconRes = currentState.getIconRes();
        if (iconRes != null) {
            int iIntValue = iconRes.intValue();
            ToolbarBinding toolbarBinding = this.binding;
            k_2.b(toolbarBinding);
            ((ImageView) toolbarBinding.stateImage).setImageResource(iIntValue);
        }
        int colorRes = currentState.getColorRes();
        ToolbarBinding toolbarBinding2 = this.binding;
        k_2.b(toolbarBinding2);
        ((ImageView) toolbarBinding2.stateImage).setColorFilter(this.context.getColor(colorRes));
        ArmState targetArmState = this.targetState;
        String targetLabel = targetArmState.getLabel();
        String str = null;
        Site site = this.location;
        if (targetLabel != null) {
            ToolbarBinding toolbarBinding3 = this.binding;
            k_2.b(toolbarBinding3);
            TextView textView = (TextView) toolbarBinding3.stateText;
            String string = this.context.getResources().getString(R.string.arm_disarm_status_prompt);
            k_2.d(string, "getString(...)");
            String str2 = site.name;
            int ordinal = currentState.ordinal();
            String str3;
            // For ordinal 0 no current-state word exists, and null is passed to the format.
            if (ordinal == 0) {
                str3 = null;
            } else if (ordinal == 1) {
                str3 = "Armed";
            } else if (ordinal == 2) {
                str3 = "Disarmed";
            } else {
                throw new e6_2(0);
            }
            String lowerCase = targetLabel.toLowerCase(Locale.ROOT);
            k_2.d(lowerCase, "toLowerCase(...)");
            // Format arguments in order: site name, current-state word, lowercase target label.
            textView.setText(String.format(string, Arrays.copyOf(new Object[]{str2, str3, lowerCase}, 3)));
        }
        Number number = site.lastSeen;
        if (number != null) {
            // lastSeen is in microseconds. For example, 1_700_000_000_000_000 µs becomes
            // 1_700_000_000_000 ms before formatting.
            str = site.timeZoneUtil.format(TimeUnit.MICROSECONDS.toMillis(number.longValue()));
        }
        // With no lastSeen the date line is hidden with GONE (8). Otherwise it is shown with
        // VISIBLE (0).
        if (str != null) {
            ToolbarBinding toolbarBinding4 = this.binding;
            k_2.b(toolbarBinding4);
            ((TextView) toolbarBinding4.lastArmedDateText).setText(this.context.getResources().getString(R.string.arm_disarm_last_armed_date, str));
            ToolbarBinding toolbarBinding5 = this.binding;
            k_2.b(toolbarBinding5);
            ((TextView) toolbarBinding5.lastArmedDateText).setVisibility(0);
        } else {
            ToolbarBinding toolbarBinding6 = this.binding;
            k_2.b(toolbarBinding6);
            ((TextView) toolbarBinding6.lastArmedDateText).setVisibility(8);
        }
        int targetColorRes = targetArmState.getColorRes();
        ToolbarBinding toolbarBinding7 = this.binding;
        k_2.b(toolbarBinding7);
        LinearLayout linearLayout = (LinearLayout) toolbarBinding7.confirmButton;
        // The confirm button is tinted with the target state's color, not the current one.
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(this.context.getColor(targetColorRes));
        WeakHashMap weakHashMap = e0_2.a;
        w_2.q(linearLayout, colorStateListValueOf);
        Number targetIconRes = targetArmState.getIconRes();
        if (targetIconRes != null) {
            int iIntValue2 = targetIconRes.intValue();
            ToolbarBinding toolbarBinding8 = this.binding;
            k_2.b(toolbarBinding8);
            ((ImageView) toolbarBinding8.confirmButtonImage).setImageResource(iIntValue2);
        }
        ToolbarBinding toolbarBinding9 = this.binding;
        k_2.b(toolbarBinding9);
        ((TextView) toolbarBinding9.confirmButtonText).setText(targetArmState.getLabel());
        ToolbarBinding toolbarBinding10 = this.binding;
        k_2.b(toolbarBinding10);
        ((LinearLayout) toolbarBinding10.confirmButton).setOnClickListener(new ClickDispatcher(this, 6));
    }
}
