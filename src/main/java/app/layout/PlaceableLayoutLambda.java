/*
 * Places the measured placeable through r0_2.h with a LayerScaleLambda. The child is therefore
 * drawn scaled by the factor that ScaledMeasurePolicy computed while measuring.
 */
package app.layout;

import app.dispatch2.r0_2;
import app.dispatch2.s0_2;

public final class PlaceableLayoutLambda implements ac.k_2 {
    public final s0_2 placeable;
    public final float scale;

    public PlaceableLayoutLambda(s0_2 placeable, float scaleFactor) {
        this.placeable = placeable;
        this.scale = scaleFactor;
    }

    @Override
    public final Object k(Object p1) {
        r0_2 $this$layout = (r0_2) p1;
        bc.k_2.e($this$layout, "$this$layout");
        LayerScaleLambda layerBlock = new LayerScaleLambda(this.scale);
        r0_2.h($this$layout, this.placeable, layerBlock);
        return mb.a0_2.a;
    }
}
