/*
 * Emits, through the composer it is given, a padded outer node holding a TimePickerSection for tag
 * and scope. Inside that node sits a full-width inner node whose weighted child renders content
 * via v2_2.f. Both nodes are built by the same steps: open, create or reuse, set four values, then
 * close. The two closing p(true) calls at the end close the inner node and then the outer one.
 */
package app.cameraui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.layout.TimePickerSection;
import app.task2.v2_2;

public final class WeightedRowContent implements ac.n_2 {
    public final long tag;
    public final ac.k_2 scope;
    public final ac.a_2 content;

    public WeightedRowContent(long tag, ac.k_2 function1, ac.a_2 composableLambdaN) {
        this.tag = tag;
        this.scope = function1;
        this.content = composableLambdaN;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        t0.n_2 composer = (t0.n_2) composerArg;
        // The body is skipped via composer.N() when the low two bits of changedArg equal 2 and
        // composer.x() is true; for example, changed 6 (binary 110) has low bits 2.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            f1.p_2 padding = androidx.compose.foundation.layout.b_2.h(f1.m_2.a, 16);
            f1.f_2 imageQualityOption = f1.c_2.F;
            a0.u_2 columnPolicy = a0.s_2.a(a0.j.c, imageQualityOption, composer, 48);
            int columnHash = composer.P;
            t0.g1_2 columnLocals = composer.m();
            f1.p_2 modifier = f1.a_2.c(padding, composer);
            d2.i.i.getClass();
            d2.z_2 nodeFactory = d2.h_2.b;
            composer.V();
            // composer.O picks between creating the node with nodeFactory and calling f0 for an
            // existing one; the same flag also forces the key-hash update below.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            d2.g_2 setPolicy = d2.h_2.e;
            t0.b_2.s(setPolicy, columnPolicy, composer);
            d2.g_2 setLocals = d2.h_2.d;
            t0.b_2.s(setLocals, columnLocals, composer);
            d2.g_2 setKeyHash = d2.h_2.f;
            // The key-hash setter runs only when composer.O is set or the value from composer.H()
            // differs from columnHash, so an unchanged hash is not written again.
            if (composer.O || !bc.k_2.a(composer.H(), Integer.valueOf(columnHash))) {
                h3.d.s(columnHash, composer, columnHash, setKeyHash);
            }
            d2.g_2 setModifier = d2.h_2.c;
            t0.b_2.s(setModifier, modifier, composer);
            // The outer node is still open here, so both the time picker and the inner node built
            // next end up inside it.
            TimePickerSection.render(tag, scope, null, composer, 0);
            f1.p_2 fillMaxWidth = androidx.compose.foundation.layout.c_2.b(f1.m_2.a, 1.0F);
            a0.u0_2 rowPolicy = a0.s0_2.a(a0.j.a, f1.c_2.B, composer, 0);
            int rowHash = composer.P;
            t0.g1_2 rowLocals = composer.m();
            f1.p_2 materialize = f1.a_2.c(fillMaxWidth, composer);
            composer.V();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.f0();
            }
            t0.b_2.s(setPolicy, rowPolicy, composer);
            t0.b_2.s(setLocals, rowLocals, composer);
            if (composer.O || !bc.k_2.a(composer.H(), Integer.valueOf(rowHash))) {
                h3.d.s(rowHash, composer, rowHash, setKeyHash);
            }
            t0.b_2.s(setModifier, materialize, composer);
            if (!(1.0f > 0.0f)) {
                b0.a_2.a("invalid weight; must be greater than zero");
            }
            // LayoutWeightElement(1.0f, true) gives the child a weight of 1 with fill on, so it
            // takes all the width left in the inner node.
            a0.c_2.a(new LayoutWeightElement(1.0f, true), composer);
            v2_2.f(content, null, false, null, null, null, ComposableCache.OK_BUTTON_CONTENT, composer, 805306368, 510);
            // These two closes match the two nodes opened above; removing one would leave the
            // outer node open.
            composer.p(true);
            composer.p(true);
        }
        return mb.a0_2.a;
    }
}
