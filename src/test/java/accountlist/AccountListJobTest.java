package accountlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.connect.ArmState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.R;
import net.rendadex.mobile.StandInCloudTest;
import net.rendadex.mobile.ui.MainActivity;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Sign in, the tenant tree, search, an end user's locations, a location's video. */
@RunWith(RobolectricTestRunner.class)
public class AccountListJobTest extends StandInCloudTest {
    /**
     * The names of the rows the view model shows now, in display order, read from its current UI
     * state.
     */
    private static List<String> rows(AccountListViewModel vm) {
        List<String> names = new ArrayList<>();
        for (Object item : ((AccountListUiState) vm.uiState.getValue()).listItems) {
            names.add(((ListItem) item).getName());
        }
        return names;
    }

    /**
     * Returns the row with exactly this name. If there is none, the test fails and lists the rows
     * that were there.
     */
    private static ListItem row(AccountListViewModel vm, String name) {
        for (Object item : ((AccountListUiState) vm.uiState.getValue()).listItems) {
            if (((ListItem) item).getName().equals(name)) return (ListItem) item;
        }
        throw new AssertionError("no row " + name + " in " + rows(vm));
    }

    /**
     * The view model of whichever fragment fills the container now. It changes when an end user is
     * opened or back is pressed, so call this again rather than keeping the result.
     */
    private static AccountListViewModel shownViewModel(MainActivity activity) {
        return ((ArmDisarmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container)).getViewModel();
    }

    /** Signs in as the login screen does (the session start fetches the tenant lineage), then launches the app. */
    private MainActivity signInAndLaunch(String username, String password) throws Exception {
        signIn(username, password);
        // The app is launched only after the lineage has been requested, so the list starts once
        // the session has asked for the tree.
        await(() -> server.requests().contains("GET /api/devicetenantlineage"));

        // The app starts from its launcher intent, as a user would open it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void cmoUserExpandsAndCollapsesPartners() throws Exception {
        AccountListViewModel list = shownViewModel(signInAndLaunch("frank@northwind.example", "frank-pass"));
        // The lone CMO root is skipped: its two partners show, collapsed.
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("Harbor Security Partners", "Summit Integrators"), rows(list));

        // Clicking a collapsed partner expands it, and its end users join the list below it at
        // depth 1.
        list.onListItemClicked(row(list, "Harbor Security Partners"));
        await(() -> rows(list).size() == 4);
        assertEquals(1, row(list, "Lakeside Bakery").getDepth());
        assertTrue(rows(list).contains("Hill Street Clinic"));

        // A second click on the same partner collapses it again.
        list.onListItemClicked(row(list, "Harbor Security Partners"));
        await(() -> rows(list).size() == 2);
    }

    @Test
    public void signInListSearchOpenEndUserAndPlayLocation() throws Exception {
        MainActivity activity = signInAndLaunch("alice@lakeside.example", "alice-pass");
        APXApplication app = (APXApplication) RuntimeEnvironment.getApplication();
        AccountListViewModel list = shownViewModel(activity);

        // Alice's tree is one CMO over one partner: both lone roots are skipped, so her two end
        // users show at depth 0, by name.
        await(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("Hill Street Clinic", "Lakeside Bakery"), rows(list));
        assertEquals(0, row(list, "Lakeside Bakery").getDepth());
        // Behind them the partner is an expandable node (not shown, so nothing to expand here).
        assertTrue(((java.util.Map) list.accountsFlow.getValue()).get("cp-1") instanceof ExpandableAccount);

        // Search: one match, then none, then cleared.
        list.setSearchQuery("bakery");
        await(() -> rows(list).equals(Arrays.asList("Lakeside Bakery")));
        list.setSearchQuery("garage");
        await(() -> rows(list).isEmpty());
        list.setSearchQuery("");
        await(() -> rows(list).size() == 2);

        // Opening an end user: the fragment for its locations, loaded from the cloud.
        list.onListItemClicked(row(list, "Lakeside Bakery"));
        // Runs the pending fragment change on the main looper, so the container holds the
        // locations fragment before its view model is read.
        ShadowLooper.idleMainLooper();
        AccountListViewModel locations = shownViewModel(activity);
        // The locations get a new fragment with its own view model; the end users' list is not
        // reused.
        assertTrue(locations != list);
        await(() -> rows(locations).size() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/locations")));
        assertEquals("Lakeside Bakery", ((AccountListUiState) locations.uiState.getValue()).tenantName);
        assertEquals(ArmState.DISARMED, ((Account) row(locations, "Bakery - Main Street")).armState);
        assertEquals(ArmState.ARMED, ((Account) row(locations, "Bakery - Warehouse")).armState);

        // A search over the locations: one match, then none.
        locations.setSearchQuery("warehouse");
        await(() -> rows(locations).equals(Arrays.asList("Bakery - Warehouse")));
        locations.setSearchQuery("garage");
        await(() -> rows(locations).isEmpty());
        locations.setSearchQuery("");
        await(() -> rows(locations).size() == 2);

        // Tapping a location connects it (its devices and cameras), then starts its video.
        locations.onListItemClicked(row(locations, "Bakery - Main Street"));
        // A one-slot array lets the lambda keep the intent. getNextStartedActivity takes the
        // intent off the queue, so it is not polled again once found.
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        Intent player = started[0];
        assertNotNull(player);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // The tapped location is saved under its id as the one to reconnect to.
        assertEquals("loc-1", app.getSharedPreferences("oe_prefs", 0).getString("reconnect_last_location_id", null));

        // The toolbar's back button returns from the locations to the end users, under their title.
        View back = activity.findViewById(R.id.navIcon);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // Wait until the shown view model is no longer the locations' one and its two end users
        // have loaded.
        await(() -> shownViewModel(activity) != locations && rows(shownViewModel(activity)).size() == 2);
        assertEquals(Arrays.asList("Hill Street Clinic", "Lakeside Bakery"), rows(shownViewModel(activity)));
        // At the top level there is nothing to go back to, so the back button is hidden.
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(activity.getString(R.string.account_list_select_location), ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        // The subtitle is cleared, not left showing the end user's name.
        assertEquals("", ((TextView) activity.findViewById(R.id.subtitleText)).getText().toString());
    }
}
