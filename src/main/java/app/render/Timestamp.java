/*
 * Immutable holder for a single long value set at construction.
 */
package app.render;

public final class Timestamp {
    public final long value;

    public Timestamp(long item) {
        this.value = item;
    }
}
