package app.ui;

/**
 * Both branches do the same thing: resume the waiting continuation with the unit value, but only
 * while it is still active, so a continuation already resumed or cancelled is left alone.
 */
public final class UpdateCheckCallback implements ac.a_2 {
    public final int action;
    public final AppUpdatePrompt owner;
    public final ve.l_2 result;

    public UpdateCheckCallback(int action, AppUpdatePrompt appUpdatePrompt, ve.l_2 continuation) {
        this.action = action;
        this.owner = appUpdatePrompt;
        this.result = continuation;
    }

    @Override
    public final Object a() {
        switch (this.action) {
            case 0: {
                this.owner.log.getClass();
                ve.l_2 result = this.result;
                if (result.w()) {
                    result.i(mb.a0_2.a);
                }
                return mb.a0_2.a;
            }
            default: {
                this.owner.log.getClass();
                ve.l_2 result = this.result;
                if (result.w()) {
                    result.i(mb.a0_2.a);
                }
                return mb.a0_2.a;
            }
        }
    }
}
