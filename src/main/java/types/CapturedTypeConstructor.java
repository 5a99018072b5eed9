/*
 * Wraps one n0 projection and answers the CapturedTypeView calls from it. n() follows
 * projection.b().b0() to its nc.i value. q() takes a single supertype, which is projection.b()
 * when the projection's a() is y0_2.OUT_VARIANCE and n().p() otherwise, and passes it to
 * ViewVisibilityUtils.F. o(), p() and r() return fixed values: false, null and w_2.s.
 */
package types;

import app.collect.Intrinsics;

import ge.n0;
import ge.v_2;
import ge.y0_2;

import he.i;

import java.util.Collection;
import java.util.List;

import nb.w_2;

import qc.h_2;

import hi.ViewVisibilityUtils;

public final class CapturedTypeConstructor implements CapturedTypeView {
    /**
     * memberScope is public and mutable and is never assigned in this class, so it stays null
     * until something assigns it.
     */
    public i memberScope;
    public final n0 projection;

    public CapturedTypeConstructor(n0 projection) {
        Intrinsics.e(projection, "projection");
        this.projection = projection;
        projection.a();
        y0_2 variance = y0_2.INVARIANT;
    }

    @Override
    public n0 getProjection() {
        return this.projection;
    }

    @Override
    public nc.i n() {
        nc.i builtIns = this.projection.b().b0().n();
        Intrinsics.d(builtIns, "getBuiltIns(...)");
        return builtIns;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public h_2 p() {
        return null;
    }

    @Override
    public Collection q() {
        n0 projection = this.projection;
        v_2 supertype;
        if (projection.a() == y0_2.OUT_VARIANCE) {
            supertype = projection.b();
        } else {
            supertype = this.n().p();
        }

        Intrinsics.b(supertype);
        return ViewVisibilityUtils.F(supertype);
    }

    @Override
    public List r() {
        return w_2.s;
    }

    @Override
    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }
}
