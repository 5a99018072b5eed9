package accountlist;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for TransformCollector.emit. The high bit of label tells emit it is being
 * resumed rather than called fresh.
 */
public final class FilterFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformCollector collector;

    public FilterFlowContinuation(TransformCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // The value argument is ignored on resume; emit reads its saved state from this frame
        // instead.
        return this.collector.emit(null, this);
    }
}
