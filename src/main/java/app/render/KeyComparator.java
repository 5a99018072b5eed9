/*
 * Orders KeyedItem objects by passing the selector's value for each item's key to i6.f_2.p. Kinds
 * 0 and 1 pass the first item's value first. Kind 2 and any other kind pass the second item's
 * value first, which swaps the order.
 */
package app.render;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;
    public final ab.b_2 selector;

    public KeyComparator(ab.b_2 valueSelector, int i) {
        this.kind = i;
        this.selector = valueSelector;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return i6.f_2.p(this.selector.g(((KeyedItem) obj).getKey()), this.selector.g(((KeyedItem) obj2).getKey()));
            case 1:
                return i6.f_2.p(this.selector.g(((KeyedItem) obj).getKey()), this.selector.g(((KeyedItem) obj2).getKey()));
            case 2:
                return i6.f_2.p(this.selector.g(((KeyedItem) obj2).getKey()), this.selector.g(((KeyedItem) obj).getKey()));
            default:
                return i6.f_2.p(this.selector.g(((KeyedItem) obj2).getKey()), this.selector.g(((KeyedItem) obj).getKey()));
        }
    }
}
