/*
 * Measures the first child at a size no smaller than a base width, then shrinks it by a single
 * factor so it fits the incoming bounds. The factor never exceeds 1, so the child is never
 * enlarged.
 */
package app.layout;

import app.device.DispatchLambda;

import app.dispatch2.s0_2;

import java.util.List;

public final class ScaledMeasurePolicy implements b2.j0_2 {
    public final float baseWidthDp;

    public ScaledMeasurePolicy(float baseWidthDp) {
        this.baseWidthDp = baseWidthDp;
    }

    @Override
    public final b2.k0_2 j(b2.l0_2 $this$MeasurePolicy, List measurables, long constraints) {
        if (measurables.isEmpty()) {
            // With no children the result is 0 by 0, and its placement block is a DispatchLambda
            // built with 25.
            return $this$MeasurePolicy.f(0, 0, nb.x_2.s, new DispatchLambda(25));
        }
        int baseWidthPx = $this$MeasurePolicy.K(this.baseWidthDp);
        // the child is measured at least at the base width and scaled down to fit
        int targetSizePx = (a3.a_2.h(constraints) >= baseWidthPx) ? a3.a_2.h(constraints) : baseWidthPx;
        long childConstraints = a3.b_2.a(targetSizePx, targetSizePx, 0, Integer.MAX_VALUE);
        s0_2 placeable = ((b2.i0_2) measurables.get(0)).b(childConstraints);
        // Example: a base of 400 px with a_2.h giving 300 yields a width factor of 0.75. If the
        // child's t is 600 and a_2.g gives 900, the height factor stays 1. The final factor is
        // then 0.75, so an s of 400 reports 300.
        float widthScaleFactor = (baseWidthPx == 0 || a3.a_2.h(constraints) >= baseWidthPx) ? 1.0f : ((float) a3.a_2.h(constraints) / (float) baseWidthPx);
        float heightScaleFactor = (placeable.t == 0 || placeable.t <= a3.a_2.g(constraints)) ? 1.0f : ((float) a3.a_2.g(constraints) / (float) placeable.t);
        float finalScaleFactor = Math.min(widthScaleFactor, Math.min(heightScaleFactor, 1.0f));
        int finalWidth = (int) (placeable.s * finalScaleFactor);
        int finalHeight = (int) (placeable.t * finalScaleFactor);
        PlaceableLayoutLambda placementBlock = new PlaceableLayoutLambda(placeable, finalScaleFactor);
        return $this$MeasurePolicy.f(finalWidth, finalHeight, nb.x_2.s, placementBlock);
    }
}
