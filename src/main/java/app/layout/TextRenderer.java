/*
 * Draws one picker item: textProvider turns the item into a string, and p3_2.b draws it. The font
 * size depends on the selected flag, and the o field comes from the object that composer.k returns
 * for q0.z_2.a.
 */
package app.layout;

import app.task2.p3_2;

public final class TextRenderer implements ac.p_2 {
    public final ac.k_2 textProvider;

    public TextRenderer(ac.k_2 textProvider) {
        this.textProvider = textProvider;
    }

    @Override
    public final Object l(Object item, Object selectedArg, Object composerArg, Object changedArg) {
        int dirty;
        t0.n_2 composer = (t0.n_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean selected = ((Boolean) selectedArg).booleanValue();
        // When the caller left the item bits (6) clear, they are computed here. Bit 8 chooses
        // between comparing the item with i or with g, and a change gives 4 while no change gives
        // 2.
        if((changed & 6) == 0) {
            if((changed & 8) == 0) {
                dirty = composer.g(item) ? 4 : 2;
            }
            else {
                dirty = composer.i(item) ? 4 : 2;
            }

            dirty |= changed;
        }
        else {
            dirty = changed;
        }

        // The selection bits are filled the same way from composer.h(selected): 0x20 on a change,
        // 16 otherwise.
        if((changed & 0x30) == 0) {
            dirty |= (composer.h(selected) ? 0x20 : 16);
        }

        // Drawing is skipped through N() only when neither item nor selection is marked changed
        // and x() returns true.
        if((dirty & 0x93) == 0x92 && (composer.x())) {
            composer.N();
        }
        else {
            String text = (String)this.textProvider.k(item);
            // the selected item is drawn with a larger font size
            long fontSize = selected ? ha.b_2.p(22) : ha.b_2.p(16);
            p3_2.b(text, null, ((q0.x_2)composer.k(q0.z_2.a)).o, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131058);
        }

        return mb.a0_2.a;
    }
}
