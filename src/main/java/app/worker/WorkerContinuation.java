/*
 * Resumption frame for the worker's suspending doWork that keeps the resumed result, a state word
 * and an AlertRule slot across suspensions.
 */
package app.worker;

import net.rendadex.mobile.worker.AlertRuleUpdateWorker;

import model.AlertRule;

import app.coroutines.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public AlertRule collector;
    public Object result;
    public int state;
    public final AlertRuleUpdateWorker worker;

    public WorkerContinuation(AlertRuleUpdateWorker alertRuleUpdateWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = alertRuleUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit, keeping the lower bits, then re-enters doWork with this frame.
        this.state |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
