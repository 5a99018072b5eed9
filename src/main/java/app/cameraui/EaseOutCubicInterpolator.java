/*
 * Cubic ease-out: returns 1 + (t − 1)³, so t = 0.5 gives 0.875, and 0 and 1 map to themselves.
 */
package app.cameraui;

import android.view.animation.Interpolator;

public final class EaseOutCubicInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        float f2 = f - 1.0f;
        return (f2 * f2 * f2) + 1.0f;
    }
}
