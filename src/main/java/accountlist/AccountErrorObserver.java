package accountlist;

import ye.l0_2;

import ac.Function3;
import mb.Unit;
import qb.Continuation;
import app.coroutines.CoroutineSingletons;
import sb.SuspendLambda;

/**
 * Handles errors from the account data flow by logging them and clearing the loading flag.
 */
public final class AccountErrorObserver extends SuspendLambda implements Function3 {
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
        // The block runs at once without suspending, so the caller always receives Unit.
        accountErrorObserver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e.g_2.J(obj);
        Throwable th = this.error;
        AccountListViewModel viewModel = this.this$0;
        viewModel.logger.e("Error observing account data: " + th);
        l0_2 uiState = viewModel.uiState;
        Object value;
        do {
            value = uiState.getValue();
        } while (!uiState.i(value, AccountListUiState.copy$default((AccountListUiState) value, false, null, null, null, null, 62)));
        return Unit.INSTANCE;
    }
}
