package net.rendadex.mobile;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkeletonTest {
    @Test public void resources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Select a location", app.getString(R.string.account_list_select_location));
        assertEquals(0, app.getResources().getIdentifier("abc_action_bar_title_item", "layout", "net.rendadex.mobile") == 0 ? 1 : 0);
    }
}
