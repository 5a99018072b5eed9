/*
 * Continuation state for EventSearchRepository.fetchEventTypes; it records the resumed result and
 * a label, then calls fetchEventTypes again with itself.
 */
package app.devices;

import app.device.CloudDevice;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public CloudDevice repo;
    public Object result;
    public int label;
    public final EventSearchRepository loader;

    public RetryContinuation(EventSearchRepository loader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its low bits, then calls fetchEventTypes again with
        // null for both arguments and this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchEventTypes(null, null, this);
    }
}
