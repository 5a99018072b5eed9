/*
 * Builds the lazy column for the account list. It adds a header item wired to the click callback,
 * then a fixed item, then an empty-state item only when there are no rows. Finally it adds one
 * interval of rows, one per list item, each receiving the swipe and search callbacks, the filter
 * flag and the whole ui state. All inputs are captured in the constructor and read on each invoke.
 */
package accountlist;

import app.base.Unit;
import app.collect.Intrinsics;
import app.device.SelectorLambda;
import app.dispatch.DispatchLambda;
import app.functions.Function1;
import app.lambdas.ComposableLambda;
import app.lazylist.LazyInterval;
import app.lazylist.LazyKeyLambda;
import app.lazylist.LazyListScope;

import java.util.List;

public final class LazyListBuilder implements Function1 {
    public final AccountListUiState $state;
    public final Function1 $onItemClick;
    public final Function1 $onLocationSwiped;
    public final Function1 $onSearchQueryChanged;
    public final boolean $isFilterActive;

    public LazyListBuilder(AccountListUiState accountListUiState, Function1 function1, Function1 function12, Function1 function13, boolean z) {
        this.$state = accountListUiState;
        this.$onItemClick = function1;
        this.$onLocationSwiped = function12;
        this.$onSearchQueryChanged = function13;
        this.$isFilterActive = z;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // The receiver must be non-null; it is the scope the items below are appended to, in call
        // order.
        Intrinsics.requireNotNullParameter(lazyListScope, "$this$LazyColumn");
        AccountListUiState accountListUiState = this.$state;
        // The header content receives the ui state and the item-click callback.
        LazyListScope.item(lazyListScope, new ComposableLambda(443063581, new AccountScreenContent(0, accountListUiState, this.$onItemClick), true));
        LazyListScope.item(lazyListScope, ComposableSingletons.lambda1);
        // An empty list adds the placeholder after the fixed item; the interval below then has
        // size zero and adds no rows.
        if (accountListUiState.listItems.isEmpty()) {
            LazyListScope.item(lazyListScope, ComposableSingletons.lambda2);
        }
        final List list = accountListUiState.listItems;
        // The interval count is the list size. The key lambda and the row content both receive the
        // same list instance, so row positions and keys are taken from one snapshot.
        lazyListScope.intervals.add(list.size(), new LazyInterval(new DispatchLambda(23, new SelectorLambda(11), list), new LazyKeyLambda(list, 29), new ComposableLambda(-632812321, new AccountListItemContent(list, this.$onLocationSwiped, this.$onSearchQueryChanged, this.$isFilterActive, accountListUiState), true)));
        return Unit.INSTANCE;
    }
}
