/*
 * Holds the suspended state of TenantSync.syncTenants: the saved tenantSync and items and the
 * label. On resume, o stores the result, sets label's sign bit and re-enters syncTenants with this
 * continuation and a null first argument.
 */
package app.sync;

import java.util.ArrayList;

// Continuation state for TenantSync.syncTenants.
public final class ItemsCollectContinuation extends sb.c_2 {
    public TenantSync tenantSync;
    public ArrayList items;
    public Object result;
    public int label;
    public final TenantSync owner;

    public ItemsCollectContinuation(TenantSync owner, sb.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncTenants(null, this);
    }
}
