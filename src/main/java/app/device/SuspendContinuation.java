package app.device;

import sb.c_2;

/**
 * Continuation that captures state while a relay activation is suspended, then re-enters it.
 */
public final class SuspendContinuation extends c_2 {
    public CloudDevice owner;
    public int label;
    public Object result;
    public final CloudDevice target;

    public SuspendContinuation(CloudDevice device, c_2 completion) {
        super(completion);
        this.target = device;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine.
        this.label |= Integer.MIN_VALUE;
        return this.target.activateRelay(null, this);
    }
}
