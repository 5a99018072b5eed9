package accountlist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleImpl;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.collect.Intrinsics;
import app.collections.EmptyList;
import app.collections.EmptyMap;
import app.collections.ListUtils;
import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.data.SharedFlowKt;
import app.entries.EntryList;
import app.enums.EnumEntries;
import app.jobs.BuildersKt;
import app.regex.StringUtils;
import app.state.MutableStateFlow;
import app.state.MutableStateFlowImpl;
import app.state.ReadonlySharedFlow;
import app.state.ReadonlyStateFlow;
import app.state.StateFlowKt;
import app.stream.MutableSharedFlow;
import app.sync.CameraLookup;
import app.sync.TenantSync;
import app.ui.ValueHolder;

import com.google.android.gms.internal.measurement.UnhandledCaseException;

import java.util.ArrayList;
import java.util.Collection;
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
import model.NamedTenant;
import model.TenantItem;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.cloud.CloudAccount;

/**
 * Builds the account tree shown on screen: a flat map of items, their parent/child links, saved
 * expansion states and the visible list sent to the UI.
 */
public final class AccountListViewModel extends ViewModel {
    public final CloudAccount cloudAccount;
    public final MutableStateFlow uiState;
    public final CameraLookup tenantRepository;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow searchQueryFlow;
    public final MutableSharedFlow pagingSource;
    public final ReadonlySharedFlow pager;
    public final APXApplication application;
    public final ValueHolder logger;
    public final MutableStateFlow expansionStates;
    public final MutableStateFlow accountsFlow;
    public final TenantSync repository;
    public final ReadonlyStateFlow uiStateFlow;
    public final ReadonlyStateFlow selectedTenant;
    public boolean initialized;
    public final LinkedHashSet loadingIds;

    public AccountListViewModel(TenantSync repository, CameraLookup tenantRepository, CloudAccount cloudAccount, SavedStateHandle savedStateHandle, APXApplication application) {
        super();
        this.repository = repository;
        this.tenantRepository = tenantRepository;
        this.cloudAccount = cloudAccount;
        this.savedStateHandle = savedStateHandle;
        this.application = application;
        this.logger = new ValueHolder(AccountListViewModel.class.getSimpleName(), 0);
        this.accountsFlow = StateFlowKt.MutableStateFlow(EmptyMap.INSTANCE);
        this.searchQueryFlow = StateFlowKt.MutableStateFlow(EmptyMap.INSTANCE);
        Map savedExpansionStates = (Map) savedStateHandle.get("expansion_states");
        // Expansion states come back from the saved state after process death; when nothing is
        // saved they start as an empty map, so every node starts collapsed.
        this.expansionStates = StateFlowKt.MutableStateFlow(savedExpansionStates == null ? EmptyMap.INSTANCE : savedExpansionStates);
        this.uiState = StateFlowKt.MutableStateFlow(new AccountListUiState(true, EmptyList.INSTANCE, null, null, "", null));
        this.uiStateFlow = new ReadonlyStateFlow(uiState);
        // Replay 0 and extra buffer 7 let up to seven paging events queue without blocking the
        // sender; a late subscriber sees none of the earlier ones.
        this.pagingSource = SharedFlowKt.MutableSharedFlow(0, 7, null);
        this.pager = new ReadonlySharedFlow(pagingSource);

        SavedStateHandleImpl savedStateImpl = savedStateHandle.impl;

        ReadonlyStateFlow tenantFlow;

        // Read-only flow for "current_tenant", reusing a mutable flow if one was already created
        if (((LinkedHashMap) savedStateImpl.mutableFlows).containsKey("current_tenant")) {
            Object existingFlow = ((LinkedHashMap) savedStateImpl.mutableFlows).get("current_tenant");
            if (existingFlow == null) {
                LinkedHashMap regular = (LinkedHashMap) savedStateImpl.regular;
                if (!regular.containsKey("current_tenant")) {
                    regular.put("current_tenant", null);
                }

                existingFlow = StateFlowKt.MutableStateFlow(regular.get("current_tenant"));
                ((LinkedHashMap) savedStateImpl.mutableFlows).put("current_tenant", existingFlow);
            }

            MutableStateFlowImpl mutableFlow = (MutableStateFlowImpl) existingFlow;
            tenantFlow = new ReadonlyStateFlow(mutableFlow);
        } else {
            Object existingFlow = ((LinkedHashMap) savedStateImpl.flows).get("current_tenant");
            if (existingFlow == null) {
                LinkedHashMap regular = (LinkedHashMap) savedStateImpl.regular;
                if (!regular.containsKey("current_tenant")) {
                    regular.put("current_tenant", null);
                }

                existingFlow = StateFlowKt.MutableStateFlow(regular.get("current_tenant"));
                ((LinkedHashMap) savedStateImpl.flows).put("current_tenant", existingFlow);
            }

            MutableStateFlowImpl mutableFlow = (MutableStateFlowImpl) existingFlow;
            tenantFlow = new ReadonlyStateFlow(mutableFlow);
        }

        selectedTenant = tenantFlow;
        this.loadingIds = new LinkedHashSet();
        // The three pipelines start in this order (3, 1, 2), all in the view model scope, and are
        // cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadPipeline(this, null, 3), 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadPipeline(this, null, 1), 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadPipeline(this, null, 2), 3);
    }

    /**
     * Walks a tenant subtree depth first and writes every node into items and relationships keyed
     * by tenant id. A repeated id overwrites the earlier entry. Depth grows by one per level; for
     * example, a channel partner under a root Cmo at depth 0 gets depth 1 and its end users get
     * depth 2.
     */
    public static final void flattenTree(AccountListViewModel viewModel, LinkedHashMap items, LinkedHashMap relationships, NamedTenant tenant, String parentId, int depth) {
        List childIds;
        MutableStateFlow expansionStates = viewModel.expansionStates;
        if (tenant instanceof Cmo) {
            Cmo cmo = (Cmo) tenant;
            Iterable channelPartners = cmo.channelPartners;
            if (channelPartners != null) {
                // Child ids keep the source order, and that order later sets the display order.
                ArrayList ids = new ArrayList(ListUtils.collectionSizeOrDefault(channelPartners, 10));
                for (ChannelPartner channelPartner : (Iterable<ChannelPartner>) channelPartners) {
                    ids.add(channelPartner.tenantId);
                }
                childIds = ids;
            } else {
                childIds = EmptyList.INSTANCE;
            }
            String id = cmo.tenantId;
            String name = cmo.name;
            boolean hasChildren = !(childIds.isEmpty());
            // An expansion state already saved for this id wins; new nodes start collapsed.
            ExpansionState expansionState = (ExpansionState) ((Map) expansionStates.getValue()).get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            // The children list is left empty here; parent/child links live only in relationships.
            items.put(id, new ExpandableAccount(cmo, id, name, hasChildren, false, EmptyList.INSTANCE, depth, expansionState));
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
                ArrayList ids = new ArrayList(ListUtils.collectionSizeOrDefault(endUsers, 10));
                for (EndUser endUser : (Iterable<EndUser>) endUsers) {
                    ids.add(endUser.tenantId);
                }
                childIds = ids;
            } else {
                childIds = EmptyList.INSTANCE;
            }
            String id = channelPartner.tenantId;
            String name = channelPartner.name;
            boolean hasChildren = !(childIds.isEmpty());
            ExpansionState expansionState = (ExpansionState) ((Map) expansionStates.getValue()).get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            items.put(id, new ExpandableAccount(channelPartner, id, name, hasChildren, false, EmptyList.INSTANCE, depth, expansionState));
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
            // End users are always leaves, so their relationship always has no children.
            items.put(id, new AccountItem(tenant, id, name, ReachabilityStatus.NONE, ArmState.Unknown, depth, 64));
            relationships.put(id, new ListItemRelationship(parentId, EmptyList.INSTANCE));
        } else {
            String id = tenant.getTenantId();
            String name = tenant.getName();
            EnumEntries entries = ReachabilityStatus.ENTRIES;
            EntryList entries2 = ArmState.ENTRIES;
            String swipeResetKey = UUID.randomUUID().toString();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(swipeResetKey, "swipeResetKey");
        }
    }

    /**
     * Turns the flat maps into the ordered visible list. depthOffset is subtracted from each
     * stored depth, clamped at 0. includeAll forces children to show while a search is running,
     * and isNested marks recursive calls.
     */
    public static final void collectVisibleItems(Map items, Map relationships, boolean isSearching, String query, AccountListViewModel viewModel, ArrayList result, Map expansionStates, List ids, int depthOffset, boolean includeAll, boolean isNested) {
        // A single expandable root is skipped and its children are shown one level up
        if (ids.size() == 1 && !isNested) {
            String onlyId = (String) ids.get(0);
            if ((ListItem) items.get(onlyId) instanceof ExpandableAccount) {
                ListItemRelationship relationship = (ListItemRelationship) relationships.get(onlyId);
                List childIds = relationship != null ? (List) relationship.childIds : EmptyList.INSTANCE;
                collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, childIds, depthOffset + 1, includeAll, false);
                return;
            }
        }
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            ListItem item = (ListItem) items.get(id);
            // Ids with no item or no relationship are dropped without an error.
            if (item == null) {
                continue;
            }
            ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);
            if (relationship == null) {
                continue;
            }
            Object childIds = relationship.childIds;
            int depth = Math.max(0, item.getDepth() - depthOffset);
            // Outside a search every item counts as matching.
            int nameMatches = 1;
            if (isSearching) {
                String name = item.getName();
                Locale locale = Locale.ROOT;
                // Only the name is lower-cased with the ROOT locale, so the query must already be
                // lower case for a match.
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (!StringUtils.contains(lowerCase, query, false)) {
                    nameMatches = 0;
                }
            }
            boolean hasMatchingDescendant = isSearching && !((Collection) childIds).isEmpty() ? viewModel.hasMatchingDescendant(id, query, items, relationships, false) : false;
            // An item is kept if its own name matches, a descendant matches, or its parent asked
            // for all children.
            if (nameMatches == 0 && !hasMatchingDescendant && !includeAll) {
                continue;
            }
            if (item instanceof AccountItem) {
                result.add(AccountItem.copy((AccountItem) item, depth, null, 95));
                continue;
            }
            if (!(item instanceof ExpandableAccount)) {
                throw new UnhandledCaseException(0);
            }
            ExpansionState expansionState = (ExpansionState) expansionStates.get(id);
            if (expansionState == null) {
                expansionState = ExpansionState.COLLAPSED;
            }
            TenantItem originalItem = ((ExpandableAccount) item).originalItem;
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
            // Ordinal 0 is taken as collapsed and hides the children. Ordinal 1 shows children
            // that still pass the search filter, and ordinal 2 shows every child. Any other
            // ordinal throws.
            if (!((Collection) childIds).isEmpty()) {
                int ordinal = expansionState.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnhandledCaseException(0);
                        }
                        collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, (List) childIds, depthOffset, true, true);
                    } else {
                        collectVisibleItems(items, relationships, isSearching, query, viewModel, result, expansionStates, (List) childIds, depthOffset, false, true);
                    }
                }
            }
        }
    }

    /**
     * Returns true if any node under id, or id itself when matchSelf is set, has a name that
     * contains query. A blank query or an unknown id always gives false. The search stops at the
     * first match.
     */
    public final boolean hasMatchingDescendant(String id, String query, Map items, Map relationships, boolean matchSelf) {
        if (!StringUtils.isBlank(query)) {
            ListItemRelationship relationship = (ListItemRelationship) relationships.get(id);
            if (relationship != null) {
                ListItem item = (ListItem) items.get(id);
                if (matchSelf && item != null) {
                    String name = item.getName();
                    if (name != null) {
                        Locale locale = Locale.ROOT;
                        String lowerCase = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        if (StringUtils.contains(lowerCase, query, false)) {
                            return true;
                        }
                    }
                }
                Object childIds = relationship.childIds;
                if (((Collection) childIds).isEmpty()) {
                    return false;
                }
                Iterator it = ((Iterable) childIds).iterator();
                while (it.hasNext()) {
                    String childId = (String) it.next();
                    // Children are always checked with matchSelf true, so only the starting node
                    // can skip its own name.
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
