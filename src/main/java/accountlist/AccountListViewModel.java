/*
 * Builds a flat, searchable account list from a tenant tree. flattenTree walks each tenant
 * depth-first into two id-keyed maps: rows go into accountsFlow and parent/child links into
 * searchQueryFlow. expansionStates records how far each parent row is open, and an absent id
 * counts as collapsed. collectVisibleItems turns those maps, the expansion map and a lowercase
 * query into ordered rows, and hasMatchingDescendant decides whether a subtree holds a match, both
 * for filtering and for setSearchQuery's automatic expansion. Taps and dialog results change state
 * through compare-and-set loops or emit one-shot NavigationAction values on pagingSource, which
 * the UI reads through pager.
 */
package accountlist;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.connect.Site;
import app.sync.CameraLookup;
import app.sync.TenantSync;
import common.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import model.ChannelPartner;
import model.Cmo;
import model.EndUser;
import android.os.Parcelable;
import model.NamedTenant;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.cloud.CloudAccount;

public final class AccountListViewModel extends ViewModel {
    public final CloudAccount cloudAccount;
    public final MutableStateFlow uiState;
    public final CameraLookup tenantRepository;
    public final SavedStateHandle savedStateHandle;
    /**
     * Despite its name, holds the ListItemRelationship (parent id and ordered child ids) for each
     * item id; setSearchQuery reads it as the relationship map.
     */
    public final MutableStateFlow searchQueryFlow;
    /**
     * Carries the one-shot NavigationAction values that taps and swipes produce; see where it is
     * created for what happens when its buffer fills.
     */
    public final MutableSharedFlow pagingSource;
    public final SharedFlow pager;
    public final APXApplication application;
    public final Logger logger;
    /**
     * Maps item id to ExpansionState; an id with no entry is treated as COLLAPSED everywhere it is
     * read.
     */
    public final MutableStateFlow expansionStates;
    /**
     * Maps item id to its ListItem row; setSearchQuery reads its ExpandableAccount values to
     * decide which parents to open.
     */
    public final MutableStateFlow accountsFlow;
    public final TenantSync repository;
    public final StateFlow uiStateFlow;
    public final StateFlow selectedTenant;
    public boolean initialized;
    public final LinkedHashSet loadingIds;

    public AccountListViewModel(TenantSync repository, CameraLookup tenantRepository, CloudAccount cloudAccount, SavedStateHandle savedStateHandle, APXApplication application) {
        super();
        this.repository = repository;
        this.tenantRepository = tenantRepository;
        this.cloudAccount = cloudAccount;
        this.savedStateHandle = savedStateHandle;
        this.application = application;
        this.logger = new Logger(AccountListViewModel.class.getSimpleName(), 0);
        this.accountsFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.searchQueryFlow = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        // The saved map is used as is when present; otherwise every row starts collapsed.
        Map savedExpansionStates = (Map) savedStateHandle.get("expansion_states");
        this.expansionStates = StateFlowKt.MutableStateFlow(savedExpansionStates == null ? MapsKt.emptyMap() : savedExpansionStates);
        this.uiState = StateFlowKt.MutableStateFlow(new AccountListUiState(true, CollectionsKt.emptyList(), null, null, "", null));
        this.uiStateFlow = FlowKt.asStateFlow(uiState);
        // No replay and seven buffer slots: an action emitted while nobody collects is not kept,
        // and once a collector falls seven actions behind, tryEmit returns false and the action is
        // lost, because callers ignore that result instead of suspending.
        this.pagingSource = SharedFlowKt.MutableSharedFlow(0, 7, BufferOverflow.SUSPEND);
        this.pager = FlowKt.asSharedFlow(pagingSource);

        // Read-only flow for "current_tenant"
        StateFlow tenantFlow = savedStateHandle.getStateFlow("current_tenant", null);

        selectedTenant = tenantFlow;
        this.loadingIds = new LinkedHashSet();
        // The three LoadPipeline coroutines run in viewModelScope, so they are cancelled when the
        // view model is cleared; launching them in this order does not make them run or finish in
        // this order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPipeline(this, 3));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPipeline(this, 1));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPipeline(this, 2));
    }

    /**
     * A row tap: a tenant row steps its expansion (through the matching children while searching),
     * an end user opens its locations, a location starts its video.
     */
    public final void onListItemClicked(ListItem item) {
        if (item instanceof ExpandableAccount) {
            ExpandableAccount account = (ExpandableAccount) item;
            // A parent with no recorded state behaves as COLLAPSED.
            ExpansionState state = account.expansionState == null ? ExpansionState.COLLAPSED : account.expansionState;
            ExpansionState next;
            if (!StringsKt.isBlank(((AccountListUiState) this.uiState.getValue()).searchQuery)) {
                // While a query is set, taps cycle COLLAPSED to PARTIAL to EXPANDED and back to
                // COLLAPSED; PARTIAL shows only matching children, so the first tap on a collapsed
                // parent reveals just the hits.
                next = state == ExpansionState.COLLAPSED ? ExpansionState.PARTIAL : state == ExpansionState.PARTIAL ? ExpansionState.EXPANDED : ExpansionState.COLLAPSED;
            } else {
                // With no query this is a plain toggle; a PARTIAL left over from an earlier search
                // opens to EXPANDED on the next tap.
                next = state == ExpansionState.EXPANDED ? ExpansionState.COLLAPSED : ExpansionState.EXPANDED;
            }
            // A fresh map is needed because StateFlow compares values with equals, so putting into
            // the current map and setting the same instance would not notify collectors.
            Map states = new LinkedHashMap((Map) this.expansionStates.getValue());
            states.put(account.itemId, next);
            this.expansionStates.setValue(states);
        } else if (item instanceof Account) {
            // Only EndUser and Site originals lead anywhere; a leaf wrapping any other tenant
            // ignores the tap.
            Parcelable originalItem = ((Account) item).originalItem;
            if (originalItem instanceof EndUser) {
                // The action goes onto the buffered action flow and is not awaited.
                this.pagingSource.tryEmit(new NavigateToLocationList((EndUser) originalItem));
            } else if (originalItem instanceof Site) {
                this.pagingSource.tryEmit(new StartVideoConnection((Site) originalItem));
            }
        }
    }

    /** A location row swiped from start to end: ask to arm or disarm it. */
    public final void onLocationSwiped(Account account) {
        // The account must wrap a Site; any other original item makes this cast throw
        // ClassCastException.
        this.pagingSource.tryEmit(new ShowArmDisarmDialog((Site) account.originalItem));
    }

    /**
     * Replaces the UI state with a copy$default copy of itself, retrying compareAndSet until the
     * value read is still current, so an update another thread makes between the read and the
     * write is not overwritten.
     */
    public final void onScrollToItemCompleted() {
        MutableStateFlow uiState = this.uiState;
        Object value;
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, AccountListUiState.copy$default((AccountListUiState) value, false, null, null, null, null, 31)));
    }

    /**
     * Sets the search text and the expansion it implies: while searching, parents open fully when
     * all children match and partly when some do.
     */
    public final void setSearchQuery(String query) {
        // The raw, untrimmed text is what the UI state keeps; only the matching below uses the
        // trimmed lowercase form.
        MutableStateFlow uiState = this.uiState;
        Object value;
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, AccountListUiState.copy$default((AccountListUiState) value, false, null, null, null, query, 47)));
        // Locale.ROOT keeps case folding the same under every device locale; for example "  North
        // Hub " becomes "north hub". collectVisibleItems and hasMatchingDescendant expect a query
        // already in this form, since they lowercase only the names.
        String queryLower = StringsKt.trim((CharSequence) query).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(queryLower, "toLowerCase(...)");

        // Clearing the query collapses only rows that search opened partly. EXPANDED and COLLAPSED
        // entries survive, so parents the user opened stay open. The loop rebuilds from the latest
        // map whenever compareAndSet loses to another writer.
        if (StringsKt.isBlank(queryLower)) {
            MutableStateFlow states = this.expansionStates;
            while (true) {
                Object current = states.getValue();
                Map newValue = MapsKt.toMutableMap((Map) current);
                for (Object o : ((Map) current).entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (entry.getValue() == ExpansionState.PARTIAL) {
                        newValue.put(entry.getKey(), ExpansionState.COLLAPSED);
                    }
                }
                if (states.compareAndSet(current, newValue)) {
                    break;
                }
            }
        } else {
            // With a query the map is rebuilt from scratch. Every earlier state, manual ones
            // included, is dropped, and parents with no matching child get no entry, so they read
            // as COLLAPSED.
            Map newStates = new LinkedHashMap<>();
            Map accounts = (Map) this.accountsFlow.getValue();
            Map relationships = (Map) this.searchQueryFlow.getValue();
            for (Object element : accounts.values()) {
                if (!(element instanceof ExpandableAccount)) {
                    continue;
                }
                String id = ((ExpandableAccount) element).itemId;
                ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);
                List childIds = relationship != null ? relationship.childIds : CollectionsKt.emptyList();
                // Parents without children are skipped.
                if (!childIds.isEmpty()) {
                    int matchedCount = 0;
                    for (Object childId : childIds) {
                        // matchSelf is true, so a child counts when its own name matches or any of
                        // its descendants do.
                        if (hasMatchingDescendant((String) childId, queryLower, accounts, relationships, true)) {
                            matchedCount++;
                        }
                    }
                    if (matchedCount != 0) {
                        // For example, a parent with children A, B and C where A and C match
                        // counts 2 of 3 and gets PARTIAL; if all three matched it would get
                        // EXPANDED.
                        newStates.put(id, matchedCount == childIds.size() ? ExpansionState.EXPANDED : ExpansionState.PARTIAL);
                    }
                }
            }
            this.expansionStates.setValue(newStates);
        }
    }

    /**
     * The arm/disarm dialog's result: on success the list is reloaded; on failure only the named
     * account's swipe state is reset.
     */
    public final void onArmDisarmToggled(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Bundle.getBoolean returns false for a missing key, so a bundle without "result" takes
        // the failure path.
        boolean success = bundle.getBoolean("result");
        String accountId = bundle.getString("accountId");
        if (success) {
            // The end user's locations are fetched again; the stored list follows.
            Object tenant = this.selectedTenant.getValue();
            // If the selected tenant is not an EndUser, or nothing is selected, success changes
            // nothing here.
            if (tenant instanceof EndUser) {
                this.cloudAccount.loadLocations((EndUser) tenant, null);
            }
        } else if (accountId != null) {
            // Give the matching account a fresh swipe reset key so its swipe state is cleared
            MutableStateFlow uiState = this.uiState;
            Object prev;
            ArrayList next;
            // Each retry rebuilds the list from the state just read, so rows changed by another
            // writer are not lost.
            do {
                prev = uiState.getValue();
                Iterable listItems = ((AccountListUiState) prev).listItems;
                next = new ArrayList(CollectionsKt.collectionSizeOrDefault(listItems, 10));
                for (ListItem item : (Iterable<ListItem>) listItems) {
                    // Only Account rows can match; ExpandableAccount rows pass through unchanged
                    // even when their id equals accountId.
                    if (item instanceof Account && Intrinsics.areEqual(((Account) item).itemId, accountId)) {
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                        item = Account.copy((Account) item, 0, uuid, 63);
                    }
                    next.add(item);
                }
            } while (!uiState.compareAndSet(prev, AccountListUiState.copy$default((AccountListUiState) prev, false, next, null, null, null, 61)));
        }
    }

    /**
     * Recursive preorder walk: each node's row and relationship are put before its children's, so
     * the LinkedHashMap iterates parent first, then children in source order. With depth 0, a Cmo
     * C whose partner P has end users E1 and E2 yields C at depth 0, P at 1, and E1 and E2 at 2,
     * with links C to [P] and P to [E1, E2]. A repeated tenantId overwrites the earlier row and
     * link but keeps the first insertion position.
     */
    public static final void flattenTree(AccountListViewModel viewModel, LinkedHashMap items, LinkedHashMap relationships, NamedTenant tenant, String parentId, int depth) {
        List childIds;
        MutableStateFlow expansionStates = viewModel.expansionStates;
        if (tenant instanceof Cmo) {
            Cmo cmo = (Cmo) tenant;
            Iterable channelPartners = cmo.channelPartners;
            if (channelPartners != null) {
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelPartners, 10));
                for (ChannelPartner channelPartner : (Iterable<ChannelPartner>) channelPartners) {
                    ids.add(channelPartner.tenantId);
                }
                childIds = ids;
            } else {
                childIds = CollectionsKt.emptyList();
            }
            String id = cmo.tenantId;
            String name = cmo.name;
            // A null or empty child list makes the row non-expandable.
            boolean hasChildren = !(childIds.isEmpty());
            // Reading the current expansion map means a rebuild keeps open the rows the user had
            // opened.
            ExpansionState expansionState = (ExpansionState) ((Map) expansionStates.getValue()).get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            // The row itself holds no children (an empty list, not loading); the tree structure
            // lives only in the relationship map.
            items.put(id, new ExpandableAccount(cmo, id, name, hasChildren, false, CollectionsKt.emptyList(), depth, expansionState));
            relationships.put(id, new ListItemRelationship(parentId, childIds));
            if (channelPartners != null) {
                for (ChannelPartner channelPartner : (Iterable<ChannelPartner>) channelPartners) {
                    flattenTree(viewModel, items, relationships, channelPartner, cmo.tenantId, depth + 1);
                }
            }
        } else if (tenant instanceof ChannelPartner) {
            ChannelPartner channelPartner = (ChannelPartner) tenant;
            Iterable endUsers = channelPartner.endUsers;
            if (endUsers != null) {
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(endUsers, 10));
                for (EndUser endUser : (Iterable<EndUser>) endUsers) {
                    ids.add(endUser.tenantId);
                }
                childIds = ids;
            } else {
                childIds = CollectionsKt.emptyList();
            }
            String id = channelPartner.tenantId;
            String name = channelPartner.name;
            boolean hasChildren = !(childIds.isEmpty());
            ExpansionState expansionState = (ExpansionState) ((Map) expansionStates.getValue()).get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            items.put(id, new ExpandableAccount(channelPartner, id, name, hasChildren, false, CollectionsKt.emptyList(), depth, expansionState));
            relationships.put(id, new ListItemRelationship(parentId, childIds));
            if (endUsers != null) {
                for (EndUser endUser : (Iterable<EndUser>) endUsers) {
                    flattenTree(viewModel, items, relationships, endUser, channelPartner.tenantId, depth + 1);
                }
            }
        } else if (tenant instanceof EndUser) {
            EndUser endUser = (EndUser) tenant;
            String id = endUser.tenantId;
            String name = endUser.name;
            // End users become leaf Account rows with no arm state and unknown reachability, and
            // their relationship lists no children.
            items.put(id, new Account(tenant, id, name, ArmState.NONE, ReachabilityStatus.Unknown, depth, 64));
            relationships.put(id, new ListItemRelationship(parentId, CollectionsKt.emptyList()));
        } else {
            String id = tenant.getTenantId();
            String name = tenant.getName();
            // Any other tenant type also becomes a leaf, each given a new random swipe reset key.
            String swipeResetKey = UUID.randomUUID().toString();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(swipeResetKey, "swipeResetKey");
            items.put(id, new Account(tenant, id, name, ArmState.NONE, ReachabilityStatus.Unknown, depth, swipeResetKey));
            relationships.put(id, new ListItemRelationship(parentId, CollectionsKt.emptyList()));
        }
    }

    /**
     * Appends the rows to show, in order, to result by walking ids and recursing into open
     * parents. depthOffset is subtracted from each stored depth, includeAll keeps a row even when
     * neither it nor its subtree matches, and isNested marks calls made for a parent's children.
     */
    public static final void collectVisibleItems(Map items, Map relationships, boolean isSearching, String query, AccountListViewModel viewModel, ArrayList result, Map expansionStates, List ids, int depthOffset, boolean includeAll, boolean isNested) {
        // A single expandable root is skipped and its children are shown one level up
        if (ids.size() == 1 && !isNested) {
            String onlyId = (String) ids.get(0);
            if ((ListItem) items.get(onlyId) instanceof ExpandableAccount) {
                ListItemRelationship relationship = (ListItemRelationship) relationships.get(onlyId);
                List childIds = relationship != null ? relationship.childIds : CollectionsKt.emptyList();
                // depthOffset grows by one per skipped root and isNested stays false, so a chain
                // of single parents is skipped again and again. A lone Cmo with one partner
                // therefore shows that partner's end users at depth 0: stored depth 2 minus offset
                // 2.
                collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, childIds, depthOffset + 1, includeAll, false);
                return;
            }
        }
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            ListItem item = (ListItem) items.get(id);
            // Ids missing from either map are skipped silently.
            if (item == null) {
                continue;
            }
            ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);
            if (relationship == null) {
                continue;
            }
            List childIds = relationship.childIds;
            // Clamped at zero so a row never gets a negative indent.
            int depth = Math.max(0, item.getDepth() - depthOffset);
            int nameMatches = 1;
            if (isSearching) {
                String name = item.getName();
                Locale locale = Locale.ROOT;
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // Only the name is lowercased here, so query must already be lowercase or
                // mixed-case queries never match.
                if (!StringsKt.contains(lowerCase, query, false)) {
                    nameMatches = 0;
                }
            }
            // matchSelf is false because this row's own name was just checked.
            boolean hasMatchingDescendant = isSearching && !childIds.isEmpty() ? viewModel.hasMatchingDescendant(id, query, items, relationships, false) : false;
            // With no search nameMatches stays 1, so every row passes. While searching, a row
            // stays if its name matches, if it leads to a match, or if the caller set includeAll.
            if (nameMatches == 0 && !hasMatchingDescendant && !includeAll) {
                continue;
            }
            if (item instanceof Account) {
                // Account rows are copied with the display depth and never recurse.
                result.add(Account.copy((Account) item, depth, null, 95));
                continue;
            }
            if (!(item instanceof ExpandableAccount)) {
                // Rows are only Account or ExpandableAccount; any other kind throws.
                throw new NoWhenBranchMatchedException();
            }
            // The passed expansion map takes priority over the state stored in the row, so the
            // rebuilt row always shows the current expansion.
            ExpansionState expansionState = (ExpansionState) expansionStates.get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            Parcelable originalItem = ((ExpandableAccount) item).originalItem;
            String itemId = ((ExpandableAccount) item).itemId;
            String itemName = ((ExpandableAccount) item).itemName;
            boolean isExpandable = ((ExpandableAccount) item).isExpandable;
            boolean isLoadingChildren = ((ExpandableAccount) item).isLoadingChildren;
            List children = ((ExpandableAccount) item).children;
            Intrinsics.checkNotNullParameter(originalItem, "originalItem");
            Intrinsics.checkNotNullParameter(itemId, "id");
            Intrinsics.checkNotNullParameter(itemName, "name");
            Intrinsics.checkNotNullParameter(children, "children");
            result.add(new ExpandableAccount(originalItem, itemId, itemName, isExpandable, isLoadingChildren, children, depth, expansionState));
            if (!childIds.isEmpty()) {
                // Ordinal 0 adds no children. Ordinal 1 recurses with includeAll false, which
                // keeps only matching children while searching. Ordinal 2 recurses with includeAll
                // true. Reordering the ExpansionState constants would change which state does
                // what.
                int ordinal = expansionState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, childIds, depthOffset, true, true);
                    } else {
                        collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, childIds, depthOffset, false, true);
                    }
                }
            }
        }
    }

    /**
     * True when, with matchSelf, this item's lowercased name contains query, or when any
     * descendant's name does. The check runs depth-first and stops at the first hit, and
     * descendants are always tested with matchSelf true. A blank query, or an id with no
     * relationship, gives false. Example: query "ab" and a grandchild named "Abbey" give true
     * through the lowercase "abbey".
     */
    public final boolean hasMatchingDescendant(String id, String query, Map items, Map relationships, boolean matchSelf) {
        if (!StringsKt.isBlank(query)) {
            ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);
            if (relationship != null) {
                ListItem item = (ListItem) items.get(id);
                if (matchSelf && item != null) {
                    String name = item.getName();
                    if (name != null) {
                        Locale locale = Locale.ROOT;
                        String lowerCase = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        if (StringsKt.contains(lowerCase, query, false)) {
                            return true;
                        }
                    }
                }
                List childIds = relationship.childIds;
                if (childIds.isEmpty()) {
                    return false;
                }
                Iterator it = childIds.iterator();
                while (it.hasNext()) {
                    String childId = (String) it.next();
                    if (this.hasMatchingDescendant(childId, query, items, relationships, true)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
}
