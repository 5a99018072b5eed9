/*
 * Function2 that calls AccountList again with the captured list state, ui state and three
 * callbacks. The Composer comes from the invoke arguments. The int argument is unboxed but not
 * used; the flags stored at construction are passed on instead.
 */
package accountlist;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AccountList; it carries the original changed flags forward.
 */
public final class ListContentLambda implements Function2 {
    public final LazyListState $listState;
    public final AccountListUiState $state;
    public final Function1 $onItemClick;
    public final Function1 $onLocationSwiped;
    public final Function1 $onSearchQueryChanged;
    /**
     * Changed flags recorded when this lambda was created; they are reused on every call to
     * invoke.
     */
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
        // The stored flags get their lowest bit set and then go through updateChangedFlags before
        // being handed to AccountList.
        AccountListScreenKt.AccountList(this.$listState, this.$state, this.$onItemClick, this.$onLocationSwiped, this.$onSearchQueryChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
