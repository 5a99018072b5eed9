/*
 * Produces a value from a stored target and index each time j is called, with kind choosing how
 * the target is read. The two call arguments are only cast and passed to k_2.e, so the result
 * depends on target and index alone.
 */
package app.factories;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.collect.k_2;

import hc.u_2;

import net.rendadex.mobile.ui.player.CameraPlayerView;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class ActionHandler implements ac.n_2 {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * Argument order is index, kind, target, so swapping the two ints selects a different branch.
     */
    public ActionHandler(int i, int i2, Object obj) {
        this.kind = i2;
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.kind;
        int n = index;
        Object e = this.target;
        // Kinds 0, 1 and 2 expect target to be an ExportOptionsActivity, a LinearLayout and a
        // CameraPlayerView; any other kind expects an o4.u_2, and a mismatch throws
        // ClassCastException.
        switch (i) {
            case 0:
                k_2.e((Activity) obj, "<unused var>");
                u_2 property = (u_2) obj2;
                k_2.e(property, "<unused var>");
                return p3.b_2.a((ExportOptionsActivity) e, n);
            case 1:
                k_2.e((View) obj, "<unused var>");
                u_2 property2 = (u_2) obj2;
                k_2.e(property2, "<unused var>");
                return p3.b_2.a(((LinearLayout) e).getContext(), n);
            case 2:
                k_2.e((View) obj, "<unused var>");
                u_2 property3 = (u_2) obj2;
                k_2.e(property3, "<unused var>");
                return p3.a_2.b(((CameraPlayerView) e).getContext(), n);
            default:
                o4.u_2 fragment = (o4.u_2) e;
                k_2.e((o4.u_2) obj, "<unused var>");
                u_2 property4 = (u_2) obj2;
                k_2.e(property4, "<unused var>");
                // The View is read from field Y when j runs, so it reflects whatever the fragment
                // holds at that moment.
                View view = fragment.Y;
                k_2.b(view);
                return p3.b_2.a(view.getContext(), n);
        }
    }
}
