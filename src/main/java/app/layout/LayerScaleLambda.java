/*
 * Applies one factor to both h and i of the layer scope, so the scaling is uniform, and sets q to
 * the value m1.a0_2.h builds from 0 and 0.
 */
package app.layout;

public final class LayerScaleLambda implements ac.k_2 {
    public final float scale;

    public LayerScaleLambda(float factor) {
        this.scale = factor;
    }

    @Override
    public final Object k(Object p1) {
        m1.b0_2 $this$placeWithLayer = (m1.b0_2) p1;
        bc.k_2.e($this$placeWithLayer, "$this$placeWithLayer");
        float factor = this.scale;
        $this$placeWithLayer.h(factor);
        $this$placeWithLayer.i(factor);
        $this$placeWithLayer.q(m1.a0_2.h(0f, 0f));
        return mb.a0_2.a;
    }
}
