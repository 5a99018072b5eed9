package accountlist;

import app.base.Unit;
import app.functions.Function1;
import app.functions.Function2;
import app.lazylist.LazyListState;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.task.ViewBinder;

/**
 * Restart lambda for bindContent; it carries the original changed flags forward.
 */
public final class ListContentLambda implements Function2 {
    public final LazyListState $listState;
    public final AccountListUiState $state;
    public final Function1 $onItemClick;
    public final Function1 $onLocationSwiped;
    public final Function1 $onSearchQueryChanged;
    public final int $$changed;

    public ListContentLambda(LazyListState lazyListState, AccountListUiState accountListUiState, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.$listState = lazyListState;
        this.$state = accountListUiState;
        this.$onItemClick = function1;
        this.$onLocationSwiped = function12;
        this.$onSearchQueryChanged = function13;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 into the flags forces the recomposed call to run again rather than be skipped.
        ViewBinder.bindContent(this.$listState, this.$state, this.$onItemClick, this.$onLocationSwiped, this.$onSearchQueryChanged, composer, ComposeRuntime.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
