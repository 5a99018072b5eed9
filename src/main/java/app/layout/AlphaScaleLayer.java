/*
 * Holds two floats, the first constructor argument as scale and the second as alpha, and k passes
 * scale to g and alpha to a on its argument before returning mb.a0_2.a.
 */
package app.layout;

public final class AlphaScaleLayer implements ac.k_2 {
    public final float alpha;
    public final float scale;

    public AlphaScaleLayer(float f, float f2) {
        this.scale = f;
        this.alpha = f2;
    }

    @Override
    public final Object k(Object obj) {
        m1.b0_2 graphicsLayerScope = (m1.b0_2) obj;
        bc.k_2.e(graphicsLayerScope, "$this$graphicsLayer");
        graphicsLayerScope.g(this.scale);
        graphicsLayerScope.a(this.alpha);
        return mb.a0_2.a;
    }
}
