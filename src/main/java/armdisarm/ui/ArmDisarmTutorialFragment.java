/*
 * Shows a dialog explaining arming and disarming with a text, an animated image and a dismiss
 * button. onCreateView fills binding, updateViews sets the text, decodes and starts the animation
 * and wires the button, and F drops binding. Dismissing through dismissDialog records in shared
 * preferences that the tutorial was shown before the dialog closes.
 */
package armdisarm.ui;

import common.Logger;

import base.BaseDialogFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import insets.WindowInsetsHandler;

import layouts.ImageTextBinding;

import net.rendadex.mobile.R;

public final class ArmDisarmTutorialFragment extends BaseDialogFragment {
    public static final Logger TAG = new Logger(ArmDisarmTutorialFragment.class.getSimpleName(), 0);
    public ImageTextBinding binding;
    public final Context context;

    public ArmDisarmTutorialFragment(Context context) {
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each lookup stores its id in i first, so a missing view is named in the exception; the
        // inflated root must be a LinearLayout.
        View viewInflate = layoutInflater.inflate(R.layout.arm_disarm_tutorial_fragment, viewGroup, false);
        int i = R.id.armDisarmDismissTutorialButton;
        Button button = (Button) viewInflate.findViewById(i);
        if (button != null) {
            i = R.id.armDisarmTutorialImageView;
            ImageView imageView = (ImageView) viewInflate.findViewById(i);
            if (imageView != null) {
                i = R.id.armDisarmTutorialTextView;
                TextView textView = (TextView) viewInflate.findViewById(i);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    this.binding = new ImageTextBinding(linearLayout, button, imageView, textView);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                    WindowInsetsHandler insetsHandler = new WindowInsetsHandler();
                    ViewCompat.setOnApplyWindowInsetsListener(linearLayout, insetsHandler);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void F() {
        // binding is cleared after super.F, so updateViews must not run once F has completed.
        super.F();
        this.binding = null;
    }

    @Override
    public final void dismissDialog() {
        // The flag is written before super.dismissDialog, so it is recorded on every dismissal
        // through this method, whatever the caller. apply updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences prefs = this.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("arm_disarm_tutorial_shown", true);
        editor.apply();
        super.dismissDialog();
    }

    @Override
    public final void updateViews() {
        // Requires binding, so this runs only between onCreateView and F.
        ImageTextBinding imageTextBinding = this.binding;
        Intrinsics.checkNotNull(imageTextBinding);
        ((TextView) imageTextBinding.textView).setText(this.context.getResources().getString(R.string.arm_disarm_tutorial_info));
        try {
            // ImageDecoder needs API 28 or later, and the resource is decoded anew on every call.
            Drawable drawableDecodeDrawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(requireContext().getResources(), R.drawable.arm_disarm_tutorial));
            Intrinsics.checkNotNullExpressionValue(drawableDecodeDrawable, "decodeDrawable(...)");
            // A decoded drawable that is not animated is dropped, leaving the image view as the
            // layout defines it.
            if (drawableDecodeDrawable instanceof AnimatedImageDrawable) {
                ImageTextBinding imageTextBinding2 = this.binding;
                Intrinsics.checkNotNull(imageTextBinding2);
                ((ImageView) imageTextBinding2.imageView).setImageDrawable(drawableDecodeDrawable);
                ((AnimatedImageDrawable) drawableDecodeDrawable).start();
            }
        } catch (Exception e) {
            // Any decode failure is only logged, so the button setup below still runs.
            TAG.error("Error loading tutorial animation: " + e.getMessage());
        }
        ImageTextBinding imageTextBinding3 = this.binding;
        Intrinsics.checkNotNull(imageTextBinding3);
        ((Button) imageTextBinding3.button).setOnClickListener(view -> dismissDialog());
    }
}
