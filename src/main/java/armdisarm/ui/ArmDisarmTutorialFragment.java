package armdisarm.ui;

import app.task.ViewBinder;

import app.toolbar.actions.ClickDispatcher;

import app.ui.ValueHolder;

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

import app.collect.k_2;

import insets.WindowInsetsHandler;

import java.util.WeakHashMap;

import layouts.ImageTextBinding;

import net.rendadex.mobile.R;

import z3.e0_2;
import z3.w_2;

/**
 * Tutorial dialog. Dismissing it records "arm_disarm_tutorial_shown" as true in the "oe_prefs"
 * preferences.
 */
public final class ArmDisarmTutorialFragment extends BaseDialogFragment {
    public static final ValueHolder TAG = new ValueHolder(ArmDisarmTutorialFragment.class.getSimpleName(), 0);
    public ImageTextBinding binding;
    public final Context context;

    public ArmDisarmTutorialFragment(Context context) {
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        k_2.e(layoutInflater, "inflater");
        View viewInflate = layoutInflater.inflate(R.layout.arm_disarm_tutorial_fragment, viewGroup, false);
        int i = R.id.armDisarmDismissTutorialButton;
        Button button = (Button) ViewBinder.t(viewInflate, i);
        if (button != null) {
            i = R.id.armDisarmTutorialImageView;
            ImageView imageView = (ImageView) ViewBinder.t(viewInflate, i);
            if (imageView != null) {
                i = R.id.armDisarmTutorialTextView;
                TextView textView = (TextView) ViewBinder.t(viewInflate, i);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) viewInflate;
                    this.binding = new ImageTextBinding(linearLayout, button, imageView, textView, 27);
                    k_2.d(linearLayout, "getRoot(...)");
                    WindowInsetsHandler insetsHandler = new WindowInsetsHandler(8);
                    WeakHashMap weakHashMap = e0_2.a;
                    w_2.u(linearLayout, insetsHandler);
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void F() {
        super.F();
        // Cleared after super.F so the views are not referenced after teardown.
        this.binding = null;
    }

    @Override
    public final void dismissDialog() {
        SharedPreferences sharedPreferencesSharedPreferences = this.context.getSharedPreferences("oe_prefs", 0);
        k_2.d(sharedPreferencesSharedPreferences, "getSharedPreferences(...)");
        SharedPreferences.Editor editorEdit = sharedPreferencesSharedPreferences.edit();
        // The flag is written before super.dismissDialog. apply() updates the in-memory
        // preferences at once and writes to disk asynchronously.
        editorEdit.putBoolean("arm_disarm_tutorial_shown", true);
        editorEdit.apply();
        super.dismissDialog();
    }

    @Override
    public final void updateViews() {
        ImageTextBinding imageTextBinding = this.binding;
        k_2.b(imageTextBinding);
        ((TextView) imageTextBinding.textView).setText(this.context.getResources().getString(R.string.arm_disarm_tutorial_info));
        try {
            // Only an animated result is shown and started. A non-animated decode leaves the image
            // view as inflated.
            Drawable drawableDecodeDrawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(q(), R.drawable.arm_disarm_tutorial));
            k_2.d(drawableDecodeDrawable, "decodeDrawable(...)");
            if (drawableDecodeDrawable instanceof AnimatedImageDrawable) {
                ImageTextBinding imageTextBinding2 = this.binding;
                k_2.b(imageTextBinding2);
                ((ImageView) imageTextBinding2.imageView).setImageDrawable(drawableDecodeDrawable);
                ((AnimatedImageDrawable) drawableDecodeDrawable).start();
            }
        } catch (Exception e) {
            TAG.logError("Error loading tutorial animation: " + e.getMessage());
        }
        // The dismiss button is wired after the try block, so a failed animation never prevents
        // closing the dialog.
        ImageTextBinding imageTextBinding3 = this.binding;
        k_2.b(imageTextBinding3);
        ((Button) imageTextBinding3.button).setOnClickListener(new ClickDispatcher(this, 7));
    }
}
