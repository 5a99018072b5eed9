/*
 * Keeps the resumed result and saved locals for AlertController.fetchEventVideo, and on resumption
 * re-enters that method with itself as the last argument.
 */
package app.ui;

public final class SuspendResultHolder extends sb.c_2 {
    public final AlertController runner;
    public Object result;
    public int stateBits;
    public AlertController savedController;
    public VideoEvent savedEvent;
    public Integer savedIndex;

    public SuspendResultHolder(AlertController alertController, sb.c_2 continuation) {
        super(continuation);
        this.runner = alertController;
    }

    @Override
    public final Object o(Object obj) {
        // Stored first, so the value is already in place when fetchEventVideo is re-entered.
        this.result = obj;
        // the sign bit marks that the suspended call is being resumed
        this.stateBits |= Integer.MIN_VALUE;
        return this.runner.fetchEventVideo(null, null, null, this);
    }
}
