package app.sync;

import accountlist.TransformCollector;

// Continuation state for TransformCollector.emit.
public final class CollectContinuation extends sb.c_2 {
    /**
     * Holds the value passed back on resume; emit reads it after re-entry with a null argument.
     */
    public Object result;
    public int label;
    public final TransformCollector flow;

    public CollectContinuation(TransformCollector flow, qb.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation so it continues from the saved label instead of
        // starting over.
        return this.flow.emit(null, this);
    }
}
