/*
 * Computes the account list state from six combined values. With a non-null EndUser it shows the
 * given item list, filtered by name when the query is not blank. Without one, it starts from the
 * relationship tree's root entries and lets AccountListViewModel.collectVisibleItems fill the
 * list. invoke puts the six values into a fresh instance bound to the continuation and runs the
 * never-suspending body at once. Fields of the result other than isLoading and listItems come from
 * the view model's current uiState, not from the inputs.
 */
package accountlist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.EndUser;

public final class FilterAccountsFunction extends SuspendLambda implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    /**
     * These fields carry invoke's arguments into invokeSuspend: sections holds the first,
     * searchQuery the second, tree the third, searchFlow the fourth, autoExpandedItems the fifth
     * and allItems the sixth.
     */
    public Map autoExpandedItems;
    public List allItems;
    public EndUser searchFlow;
    public String searchQuery;
    public Map sections;
    public Map tree;
    public final AccountListViewModel this$0;

    public FilterAccountsFunction(AccountListViewModel accountListViewModel, Continuation continuation) {
        super(7, continuation);
        this.this$0 = accountListViewModel;
    }

    @Override
    public final Object invoke(Object accounts, Object query, Object relationships, Object tenant, Object expansionStates, Object tenantLocations, Object continuation) {
        FilterAccountsFunction function = new FilterAccountsFunction(this.this$0, (Continuation) continuation);
        function.sections = (Map) accounts;
        function.searchQuery = (String) query;
        function.tree = (Map) relationships;
        function.searchFlow = (EndUser) tenant;
        function.autoExpandedItems = (Map) expansionStates;
        function.allItems = (List) tenantLocations;
        return function.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EndUser endUser = this.searchFlow;
        String query = this.searchQuery;
        Map sections = this.sections;
        Map tree = this.tree;
        Map expandedItems = this.autoExpandedItems;
        List list = this.allItems;
        AccountListViewModel viewModel = this.this$0;
        if (endUser != null) {
            // A null item list is treated as empty, so the result then has no items.
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            // Plain name filter over the given items
            if (!StringsKt.isBlank(query)) {
                ArrayList filtered = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    // Matching ignores case but uses the query untrimmed. For example, "Home"
                    // matches "My home", while " home" with a leading space does not match "home".
                    if (StringsKt.contains(((ListItem) item).getName(), query, true)) {
                        filtered.add(item);
                    }
                }
                list = filtered;
            }
        } else {
            ArrayList flattened = new ArrayList<>();
            // Trimmed and lower-cased with Locale.ROOT: "  Home " becomes "home" with hasQuery
            // true, while "   " becomes "" with hasQuery false.
            String normalizedQuery = StringsKt.trim((CharSequence) query).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalizedQuery, "toLowerCase(...)");
            boolean hasQuery = normalizedQuery.length() > 0;
            // Roots of the tree are the entries without a parent
            LinkedHashMap topLevel = new LinkedHashMap<>();
            // LinkedHashMap keeps the order in which tree yields its entries, so the roots are
            // passed on in that order.
            for (Map.Entry entry : (Set<Map.Entry>) tree.entrySet()) {
                if (((ListItemRelationship) entry.getValue()).parentId == null) {
                    topLevel.put(entry.getKey(), entry.getValue());
                }
            }
            // The root keys go in as a list copy, with 0 and two false flags. The new item list is
            // whatever collectVisibleItems leaves in flattened.
            AccountListViewModel.collectVisibleItems(sections, tree, hasQuery, normalizedQuery, viewModel, flattened, expandedItems, CollectionsKt.toList((Iterable) topLevel.keySet()), 0, false, false);
            list = flattened;
        }
        // Mask 60 replaces isLoading with false and listItems with the new list; every other field
        // is kept.
        return AccountListUiState.copy$default((AccountListUiState) viewModel.uiState.getValue(), false, list, null, null, null, 60);
    }
}
