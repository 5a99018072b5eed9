/*
 * Holds six four-argument composable lambdas selected by variant. Variants 0 to 4 each turn an int
 * and a boolean into a call to TimePickerSection.renderLabeledItem with a fixed suffix string,
 * while variant 5 draws its first argument as text itself. Every branch first fills in missing
 * bits of the int flag from the composer, then either calls N or renders. Variants 0 and 3 both
 * use "m", 1 and 4 both use "s", and 2 uses "h".
 */
package app.layout;

import app.task2.p3_2;

public final class PickerColumnContent implements ac.p_2 {
    public static final PickerColumnContent MinuteColumn = new PickerColumnContent(0);
    public static final PickerColumnContent SecondColumn = new PickerColumnContent(1);
    public static final PickerColumnContent HourColumn = new PickerColumnContent(2);
    public static final PickerColumnContent MinuteLabel = new PickerColumnContent(3);
    public static final PickerColumnContent SecondLabel = new PickerColumnContent(4);
    public static final PickerColumnContent TextLabel = new PickerColumnContent(5);
    /**
     * Picks the switch branch in l; any value outside 0 to 4 runs the text branch under default.
     */
    public final int variant;

    public PickerColumnContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                t0.n_2 composer = (t0.n_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When bits 2 and 4 (mask 6) are both clear, they are filled from composer.e on
                // the int: 4 if it returns true, else 2.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.e(intValue) ? 4 : 2;
                }
                // Bits 16 and 32 (mask 48) likewise record composer.h on the boolean: 32 when it
                // returns true, else 16.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.h(booleanValue) ? 32 : 16;
                }
                int i = intValue2;
                // Mask 147 is 128 + 16 + 2 + 1, so only a flag with bits 2, 16 and 128 set and bit
                // 1 clear can reach N, and then only if composer.x() is true; 146 can skip, but
                // 148, with 4 in place of 2, always renders.
                if ((i & 147) != 146 || !composer.x()) {
                    // Repacks the flag for renderLabeledItem: bits 2 to 8 pass through, 48 is
                    // added, and bits 16 to 64 move left three places to 128 to 512; for i = 18 (2
                    // + 16) this gives 2 | 48 | 128 = 178.
                    TimePickerSection.renderLabeledItem(intValue, "m", booleanValue, composer, (i & 14) | 48 | ((i << 3) & 896));
                } else {
                    composer.N();
                }
                return mb.a0_2.a;
            case 1:
                int intValue3 = ((Number) obj).intValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                t0.n_2 composer2 = (t0.n_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.e(intValue3) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.h(booleanValue2) ? 32 : 16;
                }
                int i2 = intValue4;
                if ((i2 & 147) != 146 || !composer2.x()) {
                    TimePickerSection.renderLabeledItem(intValue3, "s", booleanValue2, composer2, (i2 & 14) | 48 | ((i2 << 3) & 896));
                } else {
                    composer2.N();
                }
                return mb.a0_2.a;
            case 2:
                int intValue5 = ((Number) obj).intValue();
                boolean booleanValue3 = ((Boolean) obj2).booleanValue();
                t0.n_2 composer3 = (t0.n_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.e(intValue5) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.h(booleanValue3) ? 32 : 16;
                }
                int i3 = intValue6;
                if ((i3 & 147) != 146 || !composer3.x()) {
                    TimePickerSection.renderLabeledItem(intValue5, "h", booleanValue3, composer3, (i3 & 14) | 48 | ((i3 << 3) & 896));
                } else {
                    composer3.N();
                }
                return mb.a0_2.a;
            case 3:
                int intValue7 = ((Number) obj).intValue();
                boolean booleanValue4 = ((Boolean) obj2).booleanValue();
                t0.n_2 composer4 = (t0.n_2) obj3;
                int intValue8 = ((Number) obj4).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer4.e(intValue7) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= composer4.h(booleanValue4) ? 32 : 16;
                }
                int i4 = intValue8;
                if ((i4 & 147) != 146 || !composer4.x()) {
                    TimePickerSection.renderLabeledItem(intValue7, "m", booleanValue4, composer4, (i4 & 14) | 48 | ((i4 << 3) & 896));
                } else {
                    composer4.N();
                }
                return mb.a0_2.a;
            case 4:
                int intValue9 = ((Number) obj).intValue();
                boolean booleanValue5 = ((Boolean) obj2).booleanValue();
                t0.n_2 composer5 = (t0.n_2) obj3;
                int intValue10 = ((Number) obj4).intValue();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer5.e(intValue9) ? 4 : 2;
                }
                if ((intValue10 & 48) == 0) {
                    intValue10 |= composer5.h(booleanValue5) ? 32 : 16;
                }
                int i5 = intValue10;
                if ((i5 & 147) != 146 || !composer5.x()) {
                    TimePickerSection.renderLabeledItem(intValue9, "s", booleanValue5, composer5, (i5 & 14) | 48 | ((i5 << 3) & 896));
                } else {
                    composer5.N();
                }
                return mb.a0_2.a;
            default:
                boolean booleanValue6 = ((Boolean) obj2).booleanValue();
                t0.n_2 composer6 = (t0.n_2) obj3;
                int intValue11 = ((Number) obj4).intValue();
                if ((intValue11 & 6) == 0) {
                    // Variant 5 has no int to read, so it sets bit 4 or 2 from composer.g on the
                    // raw first argument, or from composer.i when bit 8 of the incoming flag is
                    // set.
                    intValue11 |= (((intValue11 & 8) == 0 ? composer6.g(obj) : composer6.i(obj)) ? 4 : 2);
                }
                if ((intValue11 & 48) == 0) {
                    intValue11 |= composer6.h(booleanValue6) ? 32 : 16;
                }
                int i6 = intValue11;
                if ((i6 & 147) == 146 && composer6.x()) {
                    composer6.N();
                } else {
                    // String.valueOf turns a null first argument into the text "null" rather than
                    // failing.
                    String valueOf = String.valueOf(obj);
                    // The size is ha.b_2.p(22) when the boolean is true and ha.b_2.p(16)
                    // otherwise, so the flagged entry is drawn with the larger value.
                    long fontSize = booleanValue6 ? ha.b_2.p(22) : ha.b_2.p(16);
                    p3_2.b(valueOf, androidx.compose.foundation.layout.b_2.j(f1.m_2.a, 0.0f, 4, 1), ((q0.x_2) composer6.k(q0.z_2.a)).o, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 48, 0, 131056);
                }
                return mb.a0_2.a;
        }
    }
}
