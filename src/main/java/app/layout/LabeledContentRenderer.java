/*
 * Holds a title resource id, label text and enabled flag, and re-renders them through
 * TimePickerSection.renderLabeledItem when invoked with a composer.
 */
package app.layout;

public final class LabeledContentRenderer implements ac.n_2 {
    public final int titleRes;
    public final String label;
    public final boolean enabled;
    public final int changedFlags;

    public LabeledContentRenderer(int titleRes, int changedFlags, String label, boolean enabled) {
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        t0.n_2 composer = (t0.n_2)p1;
        ((Integer)p2).intValue();
        // Bit 1 is OR-ed into the captured changedFlags before they are passed on.
        int changed = t0.b_2.v(this.changedFlags | 1);
        TimePickerSection.renderLabeledItem(this.titleRes, this.label, this.enabled, composer, changed);
        return mb.a0_2.a;
    }
}
