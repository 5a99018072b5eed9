/*
 * Adapts four kinds of source to java.lang.Iterable, choosing the iterator by variant. Each call
 * to iterator makes a new iterator. value's runtime type must match the variant, or the cast in
 * iterator throws ClassCastException.
 */
package app.serial;

import app.collect.Intrinsics;

import app.collect.SnapshotIterator;

import java.util.Iterator;

import app.descriptors.ScrollSnapshot;

import app.lists.IndexingIterator;

import app.graphics.AndroidCanvas;

import app.functions.ItemsSource;

import app.sequences.Sequence;

public final class IterableWrapper implements Iterable, AndroidCanvas {
    // Selects what kind of source the wrapped value is.
    public final int variant;
    public final Object value;

    public IterableWrapper(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                return new SnapshotIterator((ScrollSnapshot) this.value);
            case 1:
                return Intrinsics.arrayIterator((Object[]) this.value);
            case 2:
                // The ItemsSource is invoked again on every iterator call, and its result must be
                // an Iterator. TypeDescriptorImpl uses this branch to pair element names with
                // their positions.
                return new IndexingIterator((Iterator) ((ItemsSource) this.value).invoke());
            // Any variant other than 0, 1 or 2 treats value as a Sequence.
            default:
                return ((Sequence) this.value).iterator();
        }
    }
}
