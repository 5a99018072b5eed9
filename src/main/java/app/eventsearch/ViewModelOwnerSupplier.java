/*
 * Supplies either the ViewModelStore or the default creation extras of a lazily resolved
 * ViewModelStoreOwner, chosen by variant. Both read the Lazy on each call, so the owner is
 * resolved at first use and not at construction.
 */
package app.eventsearch;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import collect.Lambda;

import core.Lazy;

import functions.Function0;

import viewmodel.CreationExtrasEmpty;

public final class ViewModelOwnerSupplier extends Lambda implements Function0 {
    /**
     * 0 returns the store; any other value returns the creation extras.
     */
    public final int variant;
    public final Object lazyOwner;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.lazyOwner).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
                if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                }
                // Owners without a default factory get the empty creation extras instead of null.
                if (hasDefaultViewModelProviderFactory != null) {
                    return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
                }
                return CreationExtrasEmpty.INSTANCE;
        }
    }

    public ViewModelOwnerSupplier(Lazy lazy, int i) {
        super(0);
        this.variant = i;
        this.lazyOwner = lazy;
    }
}
