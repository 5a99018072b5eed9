/*
 * Function2 that calls AccountListScreen again with the captured ui state, three callbacks, the
 * list state and the scroll-completed callback. Only the Composer is taken from the invoke
 * arguments.
 */
package accountlist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: it calls AccountListScreen again with the same captured arguments when its scope
 * recomposes.
 */
public final class ListItemLambda implements Function2 {
    public final AccountListUiState $state;
    public final Function1 $onListItemClicked;
    public final Function1 $onLocationSwiped;
    public final Function1 $onSearchQueryChanged;
    public final LazyListState $listState;
    /**
     * Called by the screen through AccountListScreen; it is stored here only so it can be passed
     * on again.
     */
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
        // The changed flags are always a constant 1 run through updateChangedFlags, whatever int
        // the caller passes.
        AccountListScreenKt.AccountListScreen(this.$state, this.$onListItemClicked, this.$onLocationSwiped, this.$onSearchQueryChanged, this.$listState, this.$onScrollCompleted, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
