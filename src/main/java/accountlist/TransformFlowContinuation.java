package accountlist;

import qb.Continuation;
import sb.ContinuationImpl;

/**
 * Resumption frame for AccountFlowCollector.emit. The high bit of label marks a resume rather than
 * a fresh call.
 */
public final class TransformFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountFlowCollector collector;

    public TransformFlowContinuation(AccountFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // emit is called again with a null value and reads its saved state from this frame.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
