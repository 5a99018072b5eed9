package app.cameraui;

import android.content.Context;

import java.util.ArrayList;

import app.connect.Site;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import o4.j0_2;
import o4.l0_2;
import o4.u_2;

// Kind 0 builds the relay list adapter; any other kind pops the owner's back stack.
public final class RelayAdapterFactory implements Function0 {
    public final int kind;
    public final CloudFragment owner;

    public RelayAdapterFactory(CloudFragment cloudFragment, int i) {
        this.kind = i;
        this.owner = cloudFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CloudFragment cloudFragment = this.owner;
                Context requireContext = net.rendadex.mobile.R();
                Site site = cloudFragment.cloudLocation;
                // This throws if the owner's cloudLocation has not been set before the adapter is
                // requested.
                if (site == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cloudLocation");
                    throw null;
                }
                ArrayList relays = cloudFragment.relays;
                if (relays == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("relays");
                    throw null;
                }
                // The item listener is a kind-1 factory for the same owner.
                return new RelayListAdapter(requireContext, site, relays, new RelayAdapterFactory(cloudFragment, 1));
            default:
                u_2 fragment = this.owner;
                // The pop runs only when all three checks on the owner pass. Otherwise nothing
                // happens and Unit is still returned.
                if (fragment.v() && !fragment.D && !fragment.T) {
                    l0_2 fragmentManager = fragment.p();
                    fragmentManager.y(new j0_2(fragmentManager, -1, 0), false);
                }
                return Unit.INSTANCE;
        }
    }
}
