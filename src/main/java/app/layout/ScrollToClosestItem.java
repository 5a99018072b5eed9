/*
 * Coroutine body that acts only when run with its flag false. It then finds the visible entry of a
 * c0.e0_2 layout whose o + p/2 lies nearest the midpoint of l and m, and reports that entry's a
 * field to onIndexChanged if it differs from initialIndex. j builds a fresh copy through m and
 * runs o on it with unit, so the fields captured here carry over unchanged.
 */
package app.layout;

import java.util.Iterator;

public final class ScrollToClosestItem extends sb.i implements ac.n_2 {
    public final boolean enabled;
    public final int initialIndex;
    public final ac.k_2 onIndexChanged;
    public final c0.e0_2 scrollState;

    public ScrollToClosestItem(boolean z, c0.e0_2 lazyListState, int i, ac.k_2 function1, qb.c_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.scrollState = lazyListState;
        this.initialIndex = i;
        this.onIndexChanged = function1;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        ScrollToClosestItem scrollToClosestItem = (ScrollToClosestItem) m((ve.z_2) obj, (qb.c_2) obj2);
        mb.a0_2 unit = mb.a0_2.a;
        scrollToClosestItem.o(unit);
        return unit;
    }

    @Override
    public final qb.c_2 m(Object obj, qb.c_2 continuation) {
        // Copies every captured field into the new instance, so only the continuation differs.
        return new ScrollToClosestItem(this.enabled, this.scrollState, this.initialIndex, this.onIndexChanged, continuation);
    }

    @Override
    public final Object o(Object obj) {
        Object closest;
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        e.g_2.J(obj);
        // When the flag is true, o does no work and still returns unit.
        if (!this.enabled) {
            c0.e0_2 lazyListState = this.scrollState;
            c0.u_2 layoutInfo = lazyListState.h();
            int i = layoutInfo.l;
            int i2 = ((layoutInfo.m - i) / 2) + i;
            // Pick the visible item whose centre is nearest to the viewport centre
            Iterator it = ((Iterable) layoutInfo.k).iterator();
            if (!it.hasNext()) {
                closest = null;
            } else {
                closest = it.next();
                if (it.hasNext()) {
                    int i3 = ((c0.v_2) closest).o;
                    int i4 = ((c0.v_2) closest).p;
                    int abs = Math.abs(((i4 / 2) + i3) - i2);
                    do {
                        Object next = it.next();
                        int i5 = ((c0.v_2) next).o;
                        int i6 = ((c0.v_2) next).p;
                        int abs2 = Math.abs(((i6 / 2) + i5) - i2);
                        // Strict > keeps the first of equally near entries, and an empty list
                        // leaves closest null, so nothing is reported.
                        if (abs > abs2) {
                            closest = next;
                            abs = abs2;
                        }
                    } while (it.hasNext());
                }
            }
            c0.v_2 lazyListItemInfo = (c0.v_2) closest;
            if (lazyListItemInfo != null) {
                int i7 = lazyListItemInfo.a;
                // Only a changed index is reported: with initialIndex 3 and a nearest entry of 3,
                // onIndexChanged is not called.
                if (i7 != this.initialIndex) {
                    Integer num = new Integer(i7);
                    this.onIndexChanged.k(num);
                }
            }
        }
        return mb.a0_2.a;
    }
}
