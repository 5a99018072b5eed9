package accountlist;

import kotlin.ResultKt;
import kotlin.Unit;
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
        // emit ends with the emit that it suspended in, so a resume only rethrows that emit's
        // failure.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
