/*
 * Draws one row of a scrolling picker. For the row index it is given, it finds that index among
 * the visible entries of the c0.e0_2 layout and measures how far the entry's o + p/2 lies from the
 * midpoint of l and m, in units of p. From that offset it derives a selected flag and the two
 * floats of an AlphaScaleLayer. It then wraps the row in a node built with that layer and hands
 * the list item at the index, plus the flag, to itemContent.
 */
package app.layout;

import java.util.Iterator;
import java.util.List;

import t0.g1_2;
import t0.h2;
import t0.q0_2;

public final class PickerItem implements ac.p_2 {
    public final ac.p_2 itemContent;
    public final List items;
    public final float size;
    public final c0.e0_2 state;

    public PickerItem(float f, ac.p_2 function4, c0.e0_2 lazyListState, List list) {
        this.size = f;
        this.state = lazyListState;
        this.itemContent = function4;
        this.items = list;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 lazyItemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        t0.n_2 composer = (t0.n_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        bc.k_2.e(lazyItemScope, "$this$items");
        // Bit 32 or 16 records composer.e on the index unless the caller already set a bit in mask
        // 48; the N branch needs (i & 145) == 144, which means bits 16 and 128 set and bit 1
        // clear, together with composer.x() returning true.
        int i = (intValue2 & 48) == 0 ? intValue2 | (composer.e(intValue) ? 32 : 16) : intValue2;
        if ((i & 145) != 144 || !composer.x()) {
            composer.S(1281752539);
            Object rememberedValue = composer.H();
            q0_2 emptyMarker = t0.k_2.a;
            // Built only when the slot holds t0.k_2.a, so the same ClosestItemIndex wrapper is
            // reused across later calls for this row.
            if (rememberedValue == emptyMarker) {
                rememberedValue = t0.b_2.k(new ClosestItemIndex(this.state, 0));
                composer.c0(rememberedValue);
            }
            h2 layoutInfoState = (h2) rememberedValue;
            composer.p(false);
            c0.u_2 lazyListLayoutInfo = (c0.u_2) layoutInfoState.getValue();
            Iterator it = ((Iterable) lazyListLayoutInfo.k).iterator();
            Object obj5;
            while (true) {
                if (!it.hasNext()) {
                    obj5 = null;
                    break;
                }
                obj5 = it.next();
                if (((c0.v_2) obj5).a == intValue) {
                    break;
                }
            }
            c0.v_2 lazyListItemInfo = (c0.v_2) obj5;
            // Distance of this item's centre from the viewport centre, in item sizes
            float f = 0.0f;
            if (lazyListItemInfo != null) {
                int i2 = lazyListLayoutInfo.l;
                int i3 = ((lazyListLayoutInfo.m - i2) / 2) + i2;
                int i4 = lazyListItemInfo.o;
                int i5 = lazyListItemInfo.p;
                // For example, a midpoint of 200 with o = 250 and p = 100 gives (300 - 200) / 100
                // = 1.0; an index not among the visible entries keeps f = 0 and is treated as
                // centred.
                f = ((float) ((i4 + (i5 / 2)) - i3)) / i5;
            }
            boolean z = Math.abs(f) < 0.5f;
            float f2 = -20.0f * f;
            // Half of |f|, capped at 0.8, is taken from 1, so f = 1.0 gives 0.5 and any |f| above
            // 1.6 gives 0.2; z is true only within half a p of the midpoint.
            float f3 = 1.0f - (Math.abs(f) * 0.5f > 0.8f ? 0.8f : Math.abs(f) * 0.5f);
            f1.p_2 itemModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(f1.m_2.a, this.size), 1.0f);
            composer.S(1281788072);
            // Non-short-circuit | calls composer.d for both values, so a new AlphaScaleLayer is
            // built whenever either float is reported changed.
            boolean changed = composer.d(f2) | composer.d(f3);
            Object rememberedValue2 = composer.H();
            if (changed || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new AlphaScaleLayer(f2, f3);
                composer.c0(rememberedValue2);
            }
            composer.p(false);
            f1.p_2 layerModifier = androidx.compose.ui.graphics.a_2.a(itemModifier, (ac.k_2) rememberedValue2);
            b2.j0_2 boxMeasurePolicy = a0.o_2.d(f1.c_2.w, false);
            int i6 = composer.P;
            g1_2 currentCompositionLocalMap = composer.m();
            f1.p_2 materialize = f1.a_2.c(layerModifier, composer);
            d2.i.i.getClass();
            d2.z_2 constructor = d2.h_2.b;
            composer.V();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.f0();
            }
            t0.b_2.s(d2.h_2.e, boxMeasurePolicy, composer);
            t0.b_2.s(d2.h_2.d, currentCompositionLocalMap, composer);
            d2.g_2 function2 = d2.h_2.f;
            if (composer.O || !bc.k_2.a(composer.H(), Integer.valueOf(i6))) {
                h3.d.s(i6, composer, i6, function2);
            }
            t0.b_2.s(d2.h_2.c, materialize, composer);
            // List.get throws IndexOutOfBoundsException when the index is at or past the size of
            // items; the final 0 is the flag value passed to itemContent.
            this.itemContent.l(this.items.get(intValue), Boolean.valueOf(z), composer, 0);
            composer.p(true);
        } else {
            composer.N();
        }
        return mb.a0_2.a;
    }
}
