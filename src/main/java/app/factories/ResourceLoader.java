package app.factories;

import android.content.res.Resources;

import app.collect.k_2;

import app.cameraui.VideoPlayerFragment;

import o4.u_2;

import q3.m_2;

public final class ResourceLoader implements ac.n_2 {
    public final int kind;
    public final VideoPlayerFragment owner;
    public final int initialResId;

    /**
     * The second int selects the branch; the first is the resource id used by both.
     */
    public ResourceLoader(VideoPlayerFragment videoPlayerFragment, int i, int i2) {
        this.kind = i2;
        this.owner = videoPlayerFragment;
        this.initialResId = i;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = kind;
        int i2 = initialResId;
        u_2 target = owner;
        switch (i) {
            case 0:
                k_2.e((u_2) obj, "<unused var>");
                hc.u_2 property = (hc.u_2) obj2;
                k_2.e(property, "<unused var>");
                // Kind 0 resolves through the fragment; any other kind goes through its Resources
                // with no theme.
                return target.r(i2);
            default:
                k_2.e((u_2) obj, "<unused var>");
                hc.u_2 property2 = (hc.u_2) obj2;
                k_2.e(property2, "<unused var>");
                Resources q = target.q();
                ThreadLocal threadLocal = m_2.a;
                return q3.i.a(q, i2, null);
        }
    }
}
