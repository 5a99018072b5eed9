/*
 * Builds the relay list adapter for a cloud fragment, or pops that fragment's back stack,
 * depending on a kind number fixed at construction.
 */
package app.cameraui;

import android.content.Context;

import java.util.ArrayList;

import app.connect.Site;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

// Kind 0 builds the relay list adapter; any other kind pops the owner's back stack.
public final class RelayAdapterFactory implements Function0 {
    public final int kind;
    public final CloudFragment owner;

    /**
     * The fragment comes first and the kind second, the reverse of the field order.
     */
    public RelayAdapterFactory(CloudFragment cloudFragment, int i) {
        this.kind = i;
        this.owner = cloudFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CloudFragment cloudFragment = this.owner;
                Context requireContext = cloudFragment.requireContext();
                Site site = cloudFragment.site;
                if (site == null) {
                    // A missing site throws an exception naming "cloudLocation".
                    Intrinsics.throwUninitializedPropertyAccessException("cloudLocation");
                    throw null;
                }
                ArrayList relays = cloudFragment.scopeEntries;
                if (relays == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("relays");
                    throw null;
                }
                // The adapter's item listener is a kind-1 factory over the same fragment.
                return new RelayListAdapter(requireContext, site, relays, new RelayAdapterFactory(cloudFragment, 1));
            default:
                CloudFragment fragment = this.owner;
                // Pops only while the fragment is added, not being removed and not detached;
                // otherwise the call does nothing and returns Unit.
                if (fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    // popBackStack is asynchronous, so the pop happens after this call returns.
                    fragmentManager.popBackStack();
                }
                return Unit.INSTANCE;
        }
    }
}
