/*
 * One class serves six composable button-content lambdas, each chosen by the variant passed to the
 * constructor and held in a static constant. A call to g takes an object that must be a v0_2, a
 * composer and an int flag. Each branch either calls N on the composer or draws a single string
 * resource with p3_2.b. Variants 0, 2 and 5 show R.string.ok and 1, 3 and 4 show R.string.cancel;
 * ButtonStyles and TextButtonStyles wrap these constants in b1.e_2.
 */
package app.layout;

import app.dispatch.v0_2;

import net.rendadex.mobile.R;

import app.task2.p3_2;

public final class DialogButtons implements ac.o_2 {
    public static final DialogButtons OkTextButtonContent = new DialogButtons(0);
    public static final DialogButtons CancelTextButtonContent = new DialogButtons(1);
    public static final DialogButtons OkButtonContent = new DialogButtons(2);
    public static final DialogButtons CancelButtonContent = new DialogButtons(3);
    public static final DialogButtons CancelButtonAltContent = new DialogButtons(4);
    public static final DialogButtons OkButtonAltContent = new DialogButtons(5);
    /**
     * Selects the switch branch in g; any value other than 0 to 4 falls to the default, which
     * shows ok.
     */
    public final int variant;

    public DialogButtons(int i) {
        this.variant = i;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        t0.n_2 composer;
        int intValue;
        mb.a0_2 unit = mb.a0_2.a;
        switch (this.variant) {
            case 0:
                ((v0_2) obj).getClass();
                t0.n_2 composer2 = (t0.n_2) obj2;
                // Skipping needs bit 16 set and bit 1 clear: a flag of 16 gives 16 & 17 = 16 and,
                // if composer.x() returns true, calls N, while 17 or 0 always draw the text.
                if ((((Number) obj3).intValue() & 17) == 16 && composer2.x()) {
                    composer2.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.ok, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return unit;
            case 1:
                ((v0_2) obj).getClass();
                t0.n_2 composer3 = (t0.n_2) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer3.x()) {
                    composer3.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.cancel, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return unit;
            case 2:
                ((v0_2) obj).getClass();
                composer = (t0.n_2) obj2;
                intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
            case 3:
                ((v0_2) obj).getClass();
                t0.n_2 composer4 = (t0.n_2) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer4.x()) {
                    composer4.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.cancel, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return unit;
            case 4:
                ((v0_2) obj).getClass();
                t0.n_2 composer5 = (t0.n_2) obj2;
                if ((((Number) obj3).intValue() & 17) == 16 && composer5.x()) {
                    composer5.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.cancel, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return unit;
            default:
                ((v0_2) obj).getClass();
                composer = (t0.n_2) obj2;
                intValue = ((Number) obj3).intValue();
                if ((intValue & 17) == 16 && composer.x()) {
                    composer.N();
                } else {
                    p3_2.b(ha.b_2.C(R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return unit;
        }
    }
}
