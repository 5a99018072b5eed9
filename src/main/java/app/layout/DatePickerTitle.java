/*
 * Singleton composable lambda that draws the select_a_date string through p3_2.b, with a modifier
 * from layout.b_2.k. If the low two bits of the flag argument equal 2 and composer.x() is true, it
 * calls N instead and draws nothing.
 */
package app.layout;

import net.rendadex.mobile.R;

import app.task2.p3_2;

public final class DatePickerTitle implements ac.n_2 {
    public static final DatePickerTitle INSTANCE = new DatePickerTitle();

    @Override
    public final Object j(Object obj, Object obj2) {
        t0.n_2 composer = (t0.n_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            String stringResource = ha.b_2.C(R.string.select_a_date, composer);
            f1.p_2 modifier = androidx.compose.foundation.layout.b_2.k(f1.m_2.a, 24, 12, 0.0f, 0.0f, 12);
            p3_2.b(stringResource, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068);
        }
        return mb.a0_2.a;
    }
}
