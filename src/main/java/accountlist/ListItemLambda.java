package accountlist;

import app.base.Unit;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lazylist.LazyListState;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.task.ViewBinder;

/**
 * Restart lambda: it calls bindLazyContent again with the same captured arguments when its scope
 * recomposes.
 */
public final class ListItemLambda implements Function2 {
    public final AccountListUiState $state;
    public final Function1 $onListItemClicked;
    public final Function1 $onLocationSwiped;
    public final Function1 $onSearchQueryChanged;
    public final LazyListState $listState;
    public final Function0 $onScrollCompleted;

    public ListItemLambda(AccountListUiState accountListUiState, Function1 function1, Function1 function12, Function1 function13, LazyListState lazyListState, Function0 function0, int i) {
        this.$state = accountListUiState;
        this.$onListItemClicked = function1;
        this.$onLocationSwiped = function12;
        this.$onSearchQueryChanged = function13;
        this.$listState = lazyListState;
        this.$onScrollCompleted = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Changed flags are forced to 1 so that the restarted call is not skipped; the trailing
        // constructor int is not used.
        ViewBinder.bindLazyContent(this.$state, this.$onListItemClicked, this.$onLocationSwiped, this.$onSearchQueryChanged, this.$listState, this.$onScrollCompleted, composer, ComposeRuntime.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
