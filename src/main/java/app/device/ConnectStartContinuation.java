/*
 * Continuation for CloudDevice.loginDevice: o stores the resumed value in result, sets the top bit
 * of labelBits with Integer.MIN_VALUE, and calls loginDevice again with itself.
 */
package app.device;

public final class ConnectStartContinuation extends sb.c_2 {
    public final CloudDevice owner;
    public Object result;
    public CloudDevice service;
    public int labelBits;

    public ConnectStartContinuation(CloudDevice cloudDevice, sb.c_2 continuation) {
        super(continuation);
        this.owner = cloudDevice;
    }

    @Override
    public final Object o(Object value) {
        this.result = value;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loginDevice(this);
    }
}
