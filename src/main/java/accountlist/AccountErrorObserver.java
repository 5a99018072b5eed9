/*
 * Handles a failure in the account data flow: it logs the error through the view model's logger
 * and clears the loading flag in its uiState. invoke takes the error as its second argument and
 * ignores the first. It then runs the body at once in a fresh instance bound to the given
 * continuation, and that body never suspends.
 */
package accountlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AccountErrorObserver extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final AccountListViewModel this$0;

    public AccountErrorObserver(AccountListViewModel accountListViewModel, Continuation continuation) {
        super(3, continuation);
        this.this$0 = accountListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        AccountErrorObserver accountErrorObserver = new AccountErrorObserver(this.this$0, continuation);
        accountErrorObserver.error = th;
        Unit unit = Unit.INSTANCE;
        accountErrorObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        AccountListViewModel viewModel = this.this$0;
        viewModel.logger.error("Error observing account data: " + th);
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Retries until compareAndSet wins, so a change written by another writer in between is
        // read again instead of lost. Mask 62 keeps every field except isLoading, which becomes
        // false.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, AccountListUiState.copy$default((AccountListUiState) value, false, null, null, null, null, 62)));
        return Unit.INSTANCE;
    }
}
