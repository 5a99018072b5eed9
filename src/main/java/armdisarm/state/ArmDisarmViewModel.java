/*
 * Mirrors a cloud account's current state into a MutableState, builds an EventSearchViewModel over
 * that state, and subscribes a DispatchingLambda to the account's listener list; onCleared later
 * removes that same lambda instance.
 */
package armdisarm.state;

import androidx.lifecycle.ViewModel;

import app.collect.k_2;

import data.EventSearchViewModel;
import data.MutableState;
import data.StateFactory;

import lambdas.DispatchingLambda;

import net.rendadex.mobile.cloud.CloudAccount;

public final class ArmDisarmViewModel extends ViewModel {
    public final CloudAccount account;
    public final MutableState state;
    public final EventSearchViewModel repository;
    public final DispatchingLambda listener;

    public ArmDisarmViewModel(CloudAccount account) {
        this.account = account;
        MutableState mutableState = StateFactory.create(account.currentState());
        this.state = mutableState;
        this.repository = new EventSearchViewModel(mutableState);
        this.listener = new DispatchingLambda(this, 14);
        // The listener is added last, after state and repository exist, and this same field value
        // is what onCleared removes again.
        account.listeners.add(this.listener);
    }

    @Override
    public final void onCleared() {
        CloudAccount cloudAccount = this.account;
        DispatchingLambda lambda = this.listener;
        cloudAccount.getClass();
        k_2.e(lambda, "listener");
        cloudAccount.listeners.remove(lambda);
    }
}
