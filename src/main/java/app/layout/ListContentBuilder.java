/*
 * Fills a lazy column with one picker entry per element of $items. invoke takes the column's
 * scope, registers items.size() entries with a FilterFunction built over the same list, and draws
 * each entry through a PickerItem that holds the spacing, item content, scroll state and list.
 */
package app.layout;

import java.util.List;

import app.functions.Function1;
import app.functions.ItemContentFunction;
import app.camera.FilterFunction;
import app.collect.Intrinsics;
import app.composable.ComposableLambda;
import app.lazy.LazyListScope;
import app.lazy.LazyListState;
import app.lang.Unit;

public final class ListContentBuilder implements Function1 {
    public final List $items;
    public final float $spacing;
    public final LazyListState $state;
    public final ItemContentFunction $itemContent;

    public ListContentBuilder(float f, ItemContentFunction itemContentFunction, LazyListState lazyListState, List list) {
        this.$items = list;
        this.$spacing = f;
        this.$state = lazyListState;
        this.$itemContent = itemContentFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        List list$iv = this.$items;
        // The count is read once per call, so an empty list registers zero entries.
        int size$iv = list$iv.size();
        FilterFunction p$iv = new FilterFunction(3, list$iv);
        PickerItem itemContent = new PickerItem(this.$spacing, this.$itemContent, this.$state, list$iv);
        // Each entry's content is a PickerItem wrapped in a ComposableLambda.
        LazyListScope.items(LazyColumn, size$iv, p$iv, new ComposableLambda(628155514, itemContent, true), 4);
        return Unit.INSTANCE;
    }
}
