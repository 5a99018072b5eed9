/*
 * Holds the suspended state of AlertRuleSync.syncAlertRules: the saved alertRuleSync and items and
 * the label. On resume, o stores the result, sets label's sign bit and re-enters syncAlertRules
 * with this continuation and a null first argument.
 */
package app.sync;

import java.util.List;

// Continuation state for AlertRuleSync.syncAlertRules.
public final class ListCollectContinuation extends sb.c_2 {
    public AlertRuleSync alertRuleSync;
    public List items;
    public Object result;
    public int label;
    public final AlertRuleSync owner;

    public ListCollectContinuation(AlertRuleSync owner, sb.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncAlertRules(null, this);
    }
}
