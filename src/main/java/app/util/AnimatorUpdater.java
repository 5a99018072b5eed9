/*
 * Routes animator frame updates to one of three targets, chosen by a fixed integer code. Code 0
 * fades both layers of a GraphicsCanvas together, code 1 passes the animated value into a
 * TextInputLayout, and any other code drives the shape interpolation of a BottomSheetBehavior's
 * drawable. The target is held untyped, so each code must be paired with a target of the matching
 * class or the cast fails at runtime.
 */
package app.util;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import shape.InterpolatedShapeDrawable;
import shape.ShapeState;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimatorUpdater(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0:
                {
                    // The animated value must be a Float fraction; for example, 0.5 gives 127
                    // because 127.5 is truncated.
                    int alpha = (int) ((Float) animator.getAnimatedValue() * 255.0F);
                    GraphicsCanvas graphicsCanvas = (GraphicsCanvas) target;
                    graphicsCanvas.primaryLayer.setAlpha(alpha);
                    graphicsCanvas.secondaryLayer.setAlpha(alpha);
                    graphicsCanvas.host.invalidate();
                    return;
                }
            case 1:
                ((TextInputLayout) target).N0.k((Float) animator.getAnimatedValue());
                return;
            default:
                {
                    float floatValue = (Float) animator.getAnimatedValue();
                    InterpolatedShapeDrawable drawable = ((BottomSheetBehavior) target).i;
                    // If the behavior holds no drawable, the frame is ignored.
                    if (drawable != null) {
                        ShapeState state = drawable.state;
                        // Equal values are skipped, so an unchanged frame neither marks the
                        // drawable dirty nor triggers a redraw.
                        if (state.interpolation != floatValue) {
                            state.interpolation = floatValue;
                            drawable.dirty = true;
                            drawable.invalidateSelf();
                        }
                    }
                    return;
                }
        }
    }
}
