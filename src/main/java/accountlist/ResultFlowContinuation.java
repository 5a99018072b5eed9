/*
 * Holds the resume state of ResultCollector.emit. Resuming stores the result, sets the high bit of
 * label to mark a resume, and calls emit again with a null value and this frame.
 */
package accountlist;

import app.flow.ResultCollector;
import qb.Continuation;
import sb.ContinuationImpl;

public final class ResultFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultCollector collector;

    public ResultFlowContinuation(ResultCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
