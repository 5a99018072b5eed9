/*
 * Builds a SegmentedControl by hand from plain Buttons and checks that a click or a call to
 * selectSegment updates the selected index and calls the selection listener once with the chosen
 * segment.
 */
package net.rendadex.mobile.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The segmented control of the support tools screen (cloud target) and of the search screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SegmentedControlTest {
    private SegmentedControl control(int buttons) {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the application an AppCompat theme before the control and its buttons are built
        // from it.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        SegmentedControl control = new SegmentedControl(app, Robolectric.buildAttributeSet().build());
        for (int i = 0; i < buttons; i++) {
            control.addView(new Button(app));
        }
        // Called by hand because the control is not inflated from XML; afterwards getSegments
        // holds the added buttons, five in the first test.
        control.onFinishInflate();
        return control;
    }

    @Test
    public void clickSelectsSegmentAndTellsListener() {
        SegmentedControl control = control(5);
        List<Integer> picked = new ArrayList<>();
        control.setSelectionListener((button, index) -> picked.add(index));
        assertEquals(5, control.getSegments().size());
        // Segment 0 is selected without any click.
        assertEquals(0, control.getSelectedIndex());

        control.getSegments().get(4).performClick();

        assertEquals(4, control.getSelectedIndex());
        // The listener was called exactly once, with index 4.
        assertEquals(List.of(4), picked);
    }

    @Test
    public void selectByIndexWithoutButton() {
        SegmentedControl control = control(3);
        List<Button> buttons = new ArrayList<>();
        control.setSelectionListener((button, index) -> buttons.add(button));

        control.selectSegment(null, 1);

        assertEquals(1, control.getSelectedIndex());
        // The listener gets the button at index 1, which the control looks up itself when it is
        // given no button.
        assertSame(control.getSegments().get(1), buttons.get(0));
    }
}
