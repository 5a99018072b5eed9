/*
 * Captures every argument of v1.ItemListKt.ItemList and replays that call when invoked with a
 * composer. The same items, selection index, callbacks, spacing and item content then reach the
 * list each time it is drawn again.
 */
package app.layout;

import java.util.List;

public final class ItemListContent implements ac.n_2 {
    public final List items;
    public final int selectedIndex;
    public final ac.k_2 onSelect;
    public final f1.p_2 modifier;
    public final int flags;
    public final float spacing;
    public final ac.k_2 onItemClick;
    public final ac.p_2 itemContent;
    public final int changedFlags;
    public final int changedFlags2;

    public ItemListContent(List items, int selectedIndex, ac.k_2 onSelect, f1.p_2 modifier, int flags, float spacing, ac.k_2 onItemClick, ac.p_2 itemContent, int changedFlags, int changedFlags2) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t0.n_2 composer = (t0.n_2) p1;
        ((Integer) p2).getClass();
        // Bit 1 is set only on changedFlags before it passes through t0.b_2.v. changedFlags2 is
        // passed on exactly as captured, and the second argument of j is only cast-checked.
        int changed = t0.b_2.v(this.changedFlags | 1);
        v1.ItemListKt.ItemList(this.items, this.selectedIndex, this.onSelect, this.modifier, this.flags, this.spacing, this.onItemClick, this.itemContent, composer, changed, this.changedFlags2);
        return mb.a0_2.a;
    }
}
