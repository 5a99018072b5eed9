/*
 * Lays the view out at width 100 and height 200, so the numbers show that the height is used. A
 * value of 0.5 gives a translationX of 100. A value of 1.4 is clamped to 1, reads back as 1, and
 * gives 200.
 */
package net.rendadex.mobile.ui.nvrlist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** xPercentage moves the layout by that share of its height, clamped to 0..1. */
@RunWith(RobolectricTestRunner.class)
public class AnimatableLinearLayoutTest {
    @Test
    public void translationIsTheClampedShareOfTheHeight() {
        AnimatableLinearLayout layout = new AnimatableLinearLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        layout.layout(0, 0, 100, 200);

        layout.setXPercentage(0.5f);
        assertEquals(100f, layout.getTranslationX(), 0f);

        layout.setXPercentage(1.4f);
        assertEquals(1f, layout.getXPercentage(), 0f);
        assertEquals(200f, layout.getTranslationX(), 0f);
    }
}
