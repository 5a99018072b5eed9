/*
 * On each call to a, returns one of two things by variant: for 0, the layout info of the c0.e0_2;
 * for any other value, the a field of the visible entry whose o + p/2 lies nearest the midpoint of
 * the layout's l and m. It returns null when there are no entries.
 */
package app.layout;

import java.util.Iterator;

public final class ClosestItemIndex implements ac.a_2 {
    public final int variant;
    public final c0.e0_2 scrollState;

    public ClosestItemIndex(c0.e0_2 lazyListState, int i) {
        this.variant = i;
        this.scrollState = lazyListState;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return this.scrollState.h();
            default:
                c0.e0_2 lazyListState2 = this.scrollState;
                c0.u_2 layoutInfo = lazyListState2.h();
                int i = layoutInfo.l;
                // Midpoint of l and m, rounded toward zero; for example l = 100 and m = 500 give
                // 200 + 100 = 300.
                int i2 = ((layoutInfo.m - i) / 2) + i;
                // Index of the visible item whose centre is nearest to the viewport centre
                Iterator it = ((Iterable) layoutInfo.k).iterator();
                Object obj = null;
                if (it.hasNext()) {
                    obj = it.next();
                    if (it.hasNext()) {
                        int i3 = ((c0.v_2) obj).o;
                        int i4 = ((c0.v_2) obj).p;
                        int abs = Math.abs(((i4 / 2) + i3) - i2);
                        do {
                            Object next = it.next();
                            int i5 = ((c0.v_2) next).o;
                            int i6 = ((c0.v_2) next).p;
                            int abs2 = Math.abs(((i6 / 2) + i5) - i2);
                            // Strict > keeps the earlier entry on a tie, so two entries equally
                            // far from the midpoint resolve to the first in list order.
                            if (abs > abs2) {
                                obj = next;
                                abs = abs2;
                            }
                        } while (it.hasNext());
                    }
                }
                c0.v_2 lazyListItemInfo = (c0.v_2) obj;
                // A lone entry is returned without its distance being measured, and an empty list
                // leaves obj null, which is returned as is.
                return lazyListItemInfo != null ? Integer.valueOf(lazyListItemInfo.a) : obj;
        }
    }
}
