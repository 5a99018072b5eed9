/*
 * Builds each row of a lazy list from its index. It picks an entry from items and checks whether
 * the index is the selected one. It then emits a box of fixed height and full width, whose layer
 * block is driven by a per-index state built from listState, and lets itemContent draw the entry
 * with the selected flag. Indices wrap around items, so there can be more rows than entries.
 */
package app.layout;

import lambdas.DispatchingLambda;
import app.state.ItemStateLambda;

import java.util.List;

import t0.g1_2;
import t0.h2;
import t0.q0_2;

public final class LazyListItemContent implements ac.p_2 {
    public final List items;
    public final float itemHeight;
    public final h2 selectedItem;
    public final c0.e0_2 listState;
    public final ac.p_2 itemContent;

    public LazyListItemContent(List items, float itemHeight, h2 selectedItem, c0.e0_2 listState, ac.p_2 itemContent) {
        this.items = items;
        this.itemHeight = itemHeight;
        this.selectedItem = selectedItem;
        this.listState = listState;
        this.itemContent = itemContent;
    }

    @Override
    public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2)scopeArg;
        int index = ((Number)indexArg).intValue();
        t0.n_2 composer = (t0.n_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        bc.k_2.e(itemScope, "$this$items");
        // When the caller left the index bits (0x30) clear, they are computed here: 0x20 if
        // composer.e(index) is true, otherwise 16.
        if((changed & 0x30) == 0) {
            changed |= (composer.e(index) ? 0x20 : 16);
        }

        // N() is called and nothing below runs only when the flags match 0x90 under mask 0x91 and
        // x() returns true.
        if((changed & 0x91) == 0x90 && (composer.x())) {
            composer.N();
        }
        else {
            List items = this.items;
            // With 5 items, index 12 reads entry 12 % 5 = 2. An empty list makes this throw
            // ArithmeticException.
            int itemIndex = index % (items.size());
            Integer selected = (Integer)this.selectedItem.getValue();
            // Selection compares the raw index, not the wrapped one. Only the row whose raw index
            // equals the selected value is marked, and its repeats are not.
            boolean isSelected = selected != null && (index == selected.intValue());
            composer.S(-315892973);
            boolean indexChanged = (changed & 0x70) == 0x20;
            Object remembered = composer.H();
            q0_2 empty = t0.k_2.a;
            // The ItemStateLambda-derived state is rebuilt only when the index bits show a change
            // or H() yields the empty marker. Otherwise the stored object is reused.
            if(indexChanged || remembered == empty) {
                remembered = t0.b_2.k(new ItemStateLambda(this.listState, index));
                composer.c0(remembered);
            }

            h2 itemState = (h2)remembered;
            composer.p(false);
            f1.p_2 itemModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(f1.m_2.a, this.itemHeight), 1f);

            composer.S(-315854359);
            boolean stateChanged = composer.g(itemState);
            Object layerBlock = composer.H();
            // The layer block is rebuilt only when g reports that itemState differs from the
            // stored one, or when nothing is stored yet.
            if(stateChanged || layerBlock == empty) {
                layerBlock = new DispatchingLambda(itemState, 17);
                composer.c0(layerBlock);
            }

            ac.k_2 layerBlockFunction = (ac.k_2)layerBlock;
            composer.p(false);
            f1.p_2 layeredModifier = androidx.compose.ui.graphics.a_2.a(itemModifier, layerBlockFunction);
            b2.j0_2 boxPolicy = a0.o_2.d(f1.c_2.w, false);
            int keyHash = composer.P;
            g1_2 locals = composer.m();
            f1.p_2 materialized = f1.a_2.c(layeredModifier, composer);
            d2.i.i.getClass();
            d2.z_2 nodeFactory = d2.h_2.b;
            composer.V();
            if(composer.O) {
                composer.l(nodeFactory);
            }
            else {
                composer.f0();
            }

            t0.b_2.s(d2.h_2.e, boxPolicy, composer);
            t0.b_2.s(d2.h_2.d, locals, composer);
            d2.g_2 setKeyHash = d2.h_2.f;
            if(composer.O || !bc.k_2.a(composer.H(), keyHash)) {
                h3.d.s(keyHash, composer, keyHash, setKeyHash);
            }

            t0.b_2.s(d2.h_2.c, materialized, composer);
            Object item = items.get(itemIndex);
            Boolean selectedValue = isSelected;
            Integer contentChanged = 0;
            // itemContent receives 0 as its changed flags, leaving every change bit for it to work
            // out itself.
            this.itemContent.l(item, selectedValue, composer, contentChanged);
            composer.p(true);
        }

        return mb.a0_2.a;
    }
}
