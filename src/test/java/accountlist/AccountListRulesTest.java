/*
 * Tests for the account list's filtering, which call the filter function directly with a no-op
 * continuation and check the rows it returns. The first test filters one tenant's location
 * accounts by a search query. The second flattens a monitoring tree into item and relationship
 * maps, toggles a partner through the view model's click handler, and filters again with the
 * expansion states the view model now holds. Both tests share one view model, so each filter
 * result depends on the clicks recorded on it.
 */
package accountlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import model.ChannelPartner;
import model.Cmo;
import model.EndUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account list's filter and expansion rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountListRulesTest {
    /**
     * Built with null dependencies and a fresh SavedStateHandle. The tests below use only tree
     * flattening, item clicks and the filter function on it.
     */
    private final AccountListViewModel viewModel = new AccountListViewModel(null, null, null, new SavedStateHandle(), null);

    @Test
    public void searchFiltersTheEndUsersLocationsByName() {
        EndUser endUser = new EndUser("eu1", "Store owner", "cp1");
        // Two locations of the same end user. Only "Main Street" holds the query "main", and the
        // assertion expects that one match despite the capital M.
        List<Object> locations = Arrays.asList(
                new Account(endUser, "loc1", "Main Street", ArmState.ARMED, ReachabilityStatus.AllDevicesReachable, 0, "k1"),
                new Account(endUser, "loc2", "Harbour", ArmState.DISARMED, ReachabilityStatus.Unknown, 0, "k2"));

        AccountListUiState one = filter(Collections.emptyMap(), "main", Collections.emptyMap(), endUser, Collections.emptyMap(), locations);
        assertEquals(1, one.listItems.size());
        assertEquals("loc1", ((ListItem) one.listItems.get(0)).getId());
        // A finished filter clears the loading flag.
        assertFalse(one.isLoading);

        // A query that matches no name gives an empty list, not every location.
        AccountListUiState none = filter(Collections.emptyMap(), "garage", Collections.emptyMap(), endUser, Collections.emptyMap(), locations);
        assertEquals(0, none.listItems.size());
    }

    @Test
    public void clickingATenantExpandsAndCollapsesIt() {
        ArrayList<EndUser> endUsers = new ArrayList<>(Arrays.asList(new EndUser("eu1", "Alpha", "cp1"), new EndUser("eu2", "Beta", "cp1")));
        ArrayList<ChannelPartner> partners = new ArrayList<>(Arrays.asList(
                new ChannelPartner("cp1", "Partner", "cmo1", endUsers), new ChannelPartner("cp2", "Other partner", "cmo1", new ArrayList<>())));
        // Raw maps that flattenTree fills. They are then passed unchanged to the filter as its
        // item and relationship inputs.
        LinkedHashMap items = new LinkedHashMap();
        LinkedHashMap relationships = new LinkedHashMap();
        // Flattening starts at the Cmo root with no parent and depth 0, and walks its partners and
        // their end users. cp2 has an empty end-user list.
        AccountListViewModel.flattenTree(viewModel, items, relationships, new Cmo("cmo1", "Monitoring", null, partners), null, 0);

        // The lone root is skipped: the partners show at depth 0, collapsed.
        List rows = filter(items, "", relationships, null, viewModel.expansionStates.getValue(), null).listItems;
        // Rows keep the partners' list order.
        assertEquals(Arrays.asList("cp1", "cp2"), ids(rows));
        assertEquals(0, ((ListItem) rows.get(0)).getDepth());

        // Clicking cp1 stores it as expanded in expansionStates, so the next filter puts its end
        // users right after it at depth 1: cp1, eu1, eu2, cp2.
        viewModel.onListItemClicked((ListItem) rows.get(0));
        rows = filter(items, "", relationships, null, viewModel.expansionStates.getValue(), null).listItems;
        assertEquals(Arrays.asList("cp1", "eu1", "eu2", "cp2"), ids(rows));
        assertEquals(1, ((ListItem) rows.get(1)).getDepth());

        // A second click on the same row collapses it, so one click handler toggles both ways.
        viewModel.onListItemClicked((ListItem) rows.get(0));
        rows = filter(items, "", relationships, null, viewModel.expansionStates.getValue(), null).listItems;
        assertEquals(Arrays.asList("cp1", "cp2"), ids(rows));
    }

    /**
     * The filter returns its state directly here and is cast to the result type, so the
     * continuation's resumeWith is never needed and does nothing.
     */
    private AccountListUiState filter(Map items, String query, Map relationships, EndUser tenant, Object expansionStates, List locations) {
        Continuation<Object> continuation = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        // The function is built with the shared view model and a null second argument, then
        // invoked with the six filter inputs and the continuation last.
        return (AccountListUiState) new FilterAccountsFunction(viewModel, null).invoke(items, query, relationships, tenant, expansionStates, locations, continuation);
    }

    /**
     * Gathers row ids in order so a whole list can be checked with one assertion.
     */
    private static List<String> ids(List rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((ListItem) row).getId());
        }
        return ids;
    }
}
