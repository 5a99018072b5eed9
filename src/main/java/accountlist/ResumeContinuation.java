/*
 * Resumes a suspended collect: invokeSuspend stores the incoming result, sets the sign bit of
 * label, and calls collect again with itself as the continuation.
 */
package accountlist;

import app.continuation.ContinuationImpl;
import app.coroutine.Continuation;
import app.flow.FlowBody;

public final class ResumeContinuation extends ContinuationImpl {
    public final FlowBody flow;
    public int label;
    public Object result;

    public ResumeContinuation(FlowBody flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
