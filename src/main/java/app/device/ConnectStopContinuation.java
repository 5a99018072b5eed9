/*
 * Continuation for CloudDevice.fetchLoginToken: o stores the resumed value in result, sets the top
 * bit of labelBits, and calls fetchLoginToken again with a null first argument and itself.
 */
package app.device;

public final class ConnectStopContinuation extends sb.c_2 {
    public final CloudDevice owner;
    public Object result;
    public CloudDevice service;
    public int labelBits;

    public ConnectStopContinuation(CloudDevice cloudDevice, sb.c_2 continuation) {
        super(continuation);
        this.owner = cloudDevice;
    }

    @Override
    public final Object o(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchLoginToken(null, this);
    }
}
