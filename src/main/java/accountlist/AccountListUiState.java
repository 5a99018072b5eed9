/*
 * Immutable value for the account list screen, replaced as a whole on each change. copy$default
 * builds a new state from an old one, with a bitmask choosing which arguments to ignore. equals
 * and hashCode cover all six fields, so two states with equal contents count as the same value,
 * which a StateFlow treats as no change.
 */
package accountlist;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the UI state for the account list screen
 *
 * @property isLoading Whether data is currently loading
 * @property listItems The list of items to display
 * @property tenantName Current tenant name
 * @property tenantLocations List of available tenant locations
 * @property searchQuery Current search query
 * @property scrollToItemId ID of the item to scroll to
 */
public final class AccountListUiState {

    public final boolean isLoading;
    public final List listItems;
    public final String tenantName;
    public final List tenantLocations;
    public final String searchQuery;
    public final String scrollToItemId;

    public AccountListUiState(boolean isLoading, List listItems, String tenantName, List tenantLocations, String searchQuery, String scrollToItemId) {
        // Only listItems is checked here. searchQuery must also be non-null, because hashCode
        // calls searchQuery.hashCode directly; tenantName, tenantLocations and scrollToItemId may
        // be null.
        Intrinsics.checkNotNullParameter(listItems, "listItems");
        this.isLoading = isLoading;
        this.listItems = listItems;
        this.tenantName = tenantName;
        this.tenantLocations = tenantLocations;
        this.searchQuery = searchQuery;
        this.scrollToItemId = scrollToItemId;
    }

    /**
     * Each set mask bit takes that field from the source state instead of from the argument: 1
     * isLoading, 2 listItems, 4 tenantName, 8 tenantLocations, 16 searchQuery, 32 scrollToItemId.
     * For example, mask 62 takes only isLoading from the arguments.
     */
    public static AccountListUiState copy$default(AccountListUiState accountListUiState, boolean isLoading, List listItems, String tenantName, List tenantLocations, String searchQuery, int mask) {
        List locations = tenantLocations;
        // scrollToItemId has no argument. With bit 32 clear the copy gets null, so mask 30 would
        // drop the scroll target while keeping the other four fields.
        String scrollTarget = null;
        if ((mask & 1) != 0) {
            isLoading = accountListUiState.isLoading;
        }
        boolean newLoading = isLoading;
        if ((mask & 2) != 0) {
            listItems = accountListUiState.listItems;
        }
        List newItems = listItems;
        if ((mask & 4) != 0) {
            tenantName = accountListUiState.tenantName;
        }
        String newTenantName = tenantName;
        if ((mask & 8) != 0) {
            locations = accountListUiState.tenantLocations;
        }
        List newLocations = locations;
        if ((mask & 16) != 0) {
            searchQuery = accountListUiState.searchQuery;
        }
        String newQuery = searchQuery;
        if ((mask & 32) != 0) {
            scrollTarget = accountListUiState.scrollToItemId;
        }
        // With mask 0 no field of the source is read, so this call is where a null source first
        // throws.
        accountListUiState.getClass();
        Intrinsics.checkNotNullParameter(newItems, "listItems");
        // After the mask is applied, listItems and searchQuery must be non-null or the check
        // throws.
        Intrinsics.checkNotNullParameter(newQuery, "searchQuery");
        return new AccountListUiState(newLoading, newItems, newTenantName, newLocations, newQuery, scrollTarget);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountListUiState)) {
            return false;
        }
        AccountListUiState accountListUiState = (AccountListUiState) obj;
        return this.isLoading == accountListUiState.isLoading && Intrinsics.areEqual(this.listItems, accountListUiState.listItems) && Intrinsics.areEqual(this.tenantName, accountListUiState.tenantName) && Intrinsics.areEqual(this.tenantLocations, accountListUiState.tenantLocations) && Intrinsics.areEqual(this.searchQuery, accountListUiState.searchQuery) && Intrinsics.areEqual(this.scrollToItemId, accountListUiState.scrollToItemId);
    }

    public final int hashCode() {
        // Starts from isLoading's hash times 31 plus listItems' hash. Each step then multiplies by
        // 31 and adds the next field in declaration order, with null fields adding 0, so equal
        // states always hash equally.
        int hashCode = (this.listItems.hashCode() + (Boolean.hashCode(this.isLoading) * 31)) * 31;
        String str = this.tenantName;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.tenantLocations;
        int withQuery = (this.searchQuery.hashCode() + (hashCode2 + (list == null ? 0 : list.hashCode())) * 31) * 31;
        String str2 = this.scrollToItemId;
        return withQuery + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return "AccountListUiState(isLoading=" + this.isLoading + ", listItems=" + this.listItems + ", tenantName=" + this.tenantName + ", tenantLocations=" + this.tenantLocations + ", searchQuery=" + this.searchQuery + ", scrollToItemId=" + this.scrollToItemId + ')';
    }
}
