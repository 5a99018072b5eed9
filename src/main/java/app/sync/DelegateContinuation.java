package app.sync;

import accountlist.TransformCollector;

// Continuation state for TransformCollector.emit.
public final class DelegateContinuation extends sb.c_2 {
    /**
     * Keeps the resumed value for emit to read.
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
        // Passing this continuation makes emit continue from its recorded step.
        return this.flow.emit(null, this);
    }
}
