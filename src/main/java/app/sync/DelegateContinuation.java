package app.sync;

import accountlist.TransformCollector;

// Continuation state for TransformCollector.emit.
public final class DelegateContinuation extends sb.c_2 {
    /**
     * Keeps the resumed value.
     */
    public Object result;
    public int label;
    public final TransformCollector flow;

    public DelegateContinuation(TransformCollector flow, qb.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // emit ends with the emit that it suspended in, so a resume only rethrows that emit's
        // failure.
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }
}
