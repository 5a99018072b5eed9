/*
 * Holds a counter, a listener and two arrays of equal length, whose size is fixed by the
 * constructor argument.
 */
package app.collections;

import app.collections.w_2;

public final class ObjectBuffers {
    public int count;
    public final qb.h_2 listener;
    public final Object[] slots;
    public final w_2[] entries;

    public ObjectBuffers(int i, qb.h_2 listener) {
        this.listener = listener;
        this.slots = new Object[i];
        this.entries = new w_2[i];
    }
}
