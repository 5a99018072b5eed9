/*
 * Holds every argument of one PickerColumn.render call so that the call can be made again later.
 * invoke takes a Composer and an Integer and forwards the stored items, selected index, callback,
 * modifier, spacing, visible count and content along with recomputed flags.
 */
package app.layout;

import java.util.List;

import app.functions.Function1;
import app.functions.ItemContentFunction;
import app.functions.SuspendFunction;
import app.runtime.Composer;
import app.runtime.Updater;
import app.picker.PickerColumn;
import app.modifier.Modifier;
import app.lang.Unit;

public final class PickerContentFunction implements SuspendFunction {
    public final int $$changed;
    public final int $$default;
    public final List $items;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final ItemContentFunction $contentDisplay;
    public final int $selectedIndex;
    public final int $visibleItemCount;
    public final float $spacing;

    /**
     * Argument order differs from field order: i is the selected index, i2 the visible item count,
     * i3 the change flags and i4 the default flags.
     */
    public PickerContentFunction(List list, int i, Function1 function1, Modifier modifier, float f, int i2, ItemContentFunction itemContentFunction, int i3, int i4) {
        this.$items = list;
        this.$selectedIndex = i;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$spacing = f;
        this.$visibleItemCount = i2;
        this.$contentDisplay = itemContentFunction;
        this.$$changed = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored change flags before updateChangedFlags converts them,
        // while $$default is passed through unchanged.
        int $v = Updater.updateChangedFlags(this.$$changed | 1);
        PickerColumn.render(this.$items, this.$selectedIndex, this.$onValueChange, this.$modifier, this.$spacing, this.$visibleItemCount, this.$contentDisplay, $composer, $v, this.$$default);
        return Unit.INSTANCE;
    }

}
