/*
 * Attaches CloudLoginValidator to a bare ValidatedEditText, under a plain Application rather than
 * the app's own class. Each test sets a value, calls validate(), and checks both the returned flag
 * and the error text. The third constructor argument picks the field: 0 for the username, 1 for
 * the password.
 */
package net.rendadex.mobile.ui.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import net.rendadex.mobile.ui.util.ValidatedEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login form's field validators: an email address for the username, a non-blank password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudLoginValidatorTest {
    private Application app;
    private ValidatedEditText field;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        field = new ValidatedEditText(app, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void usernameMustBeAnEmailAddress() {
        field.setValidator(new CloudLoginValidator(field, app, 0));

        field.setText("");
        assertFalse(field.validate());
        assertEquals("Enter a valid email address", field.getError().toString());

        // The error from the failed case is cleared first, so the null check shows that a passing
        // validate() leaves no error of its own.
        field.setError(null);
        field.setText("alice@lakeside.example");
        assertTrue(field.validate());
        assertNull(field.getError());
    }

    @Test
    public void passwordMustNotBeBlank() {
        field.setValidator(new CloudLoginValidator(field, app, 1));

        // Whitespace alone counts as blank, so a non-empty string can still fail.
        field.setText("   ");
        assertFalse(field.validate());
        assertEquals("Enter your password", field.getError().toString());

        field.setError(null);
        field.setText("alice-pass");
        assertTrue(field.validate());
        assertNull(field.getError());
    }
}
