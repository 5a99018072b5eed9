/*
 * Measures lazy list items on demand, using layout settings fixed at construction. For each index
 * it takes the key from the ClickHandler and the content type from its source. The MeasureScope
 * supplies the placeables for the given child constraints. These are combined with the stored
 * arrangement, alignment, sizes and the DragState's layout into a LazyListItem. getItem ignores
 * lane and span and simply forwards to measureItem.
 */
package app.lazy;

import app.arrangement.Alignment;
import app.arrangement.Arrangement;
import app.render.MeasuredItem;
import app.render.MeasuredItemFactory;
import app.render.MeasureScope;
import app.units.Constraints;
import app.units.LayoutDirection;
import app.units.Packed;

import java.util.List;

public final class LazyListItemProvider implements MeasuredItemFactory {
    public final boolean reverseLayout;
    public final MeasureScope measureScope;
    public final int itemsBefore;
    public final int spacing;
    public final Arrangement direction;
    public final Alignment alignment;
    public final int crossAxisSize;
    public final int mainAxisSize;
    public final long constraints;
    public final DragState lazyState;
    public final ClickHandler itemsProvider;
    public final MeasureScope itemsSource;
    public final long packedConstraints;

    public LazyListItemProvider(long parentConstraints, boolean reverseLayout, ClickHandler itemsProvider, MeasureScope measureScope, int itemsBefore, int spacing, Arrangement arrangement, Alignment alignment, int crossAxisSize, int mainAxisSize, long constraints, DragState lazyState) {
        this.reverseLayout = reverseLayout;
        this.measureScope = measureScope;
        this.itemsBefore = itemsBefore;
        this.spacing = spacing;
        this.direction = arrangement;
        this.alignment = alignment;
        this.crossAxisSize = crossAxisSize;
        this.mainAxisSize = mainAxisSize;
        this.constraints = constraints;
        this.lazyState = lazyState;
        this.itemsProvider = itemsProvider;
        // This is the same MeasureScope as measureScope: one reference supplies placeables and the
        // other the layout direction.
        this.itemsSource = measureScope;
        // With reverseLayout true, the first dimension is the parent's main axis size and the
        // second is unbounded. With it false, the first is unbounded and the second is the
        // parent's cross axis size.
        this.packedConstraints = Constraints.create(reverseLayout ? Packed.mainAxisSize(parentConstraints) : Integer.MAX_VALUE, !reverseLayout ? Packed.crossAxisSize(parentConstraints) : Integer.MAX_VALUE, 5);
    }

    @Override
    public final MeasuredItem getItem(int index, int lane, int span, long childConstraints) {
        return measureItem(index, childConstraints);
    }

    /**
     * itemsBefore acts as the item count for spacing. For example, with itemsBefore 5 and spacing
     * 8, indices 0 to 3 get 8 after them and index 4 gets 0.
     */
    public final LazyListItem measureItem(int index, long childConstraints) {
        ClickHandler provider = this.itemsProvider;
        Object key = provider.keyAt(index);
        Object contentType = provider.source.typeAt(index);
        List placeables = this.itemsSource.placeables(index, childConstraints);
        // the last item gets no spacing after it
        int spacingAfter = index == this.itemsBefore - 1 ? 0 : this.spacing;
        LayoutDirection layoutDirection = this.measureScope.density.getLayoutDirection();
        androidx.compose.foundation.lazy.layout.b_2 layout = this.lazyState.layout;
        return new LazyListItem(index, placeables, this.reverseLayout, this.direction, this.alignment, layoutDirection, this.crossAxisSize, this.mainAxisSize, spacingAfter, this.constraints, key, contentType, layout, childConstraints);
    }
}
