/*
 * Reads one value from the owner's tracker each time a is called, chosen by kind. Kind 0 gives the
 * difference a() minus e() as a Float, kind 1 gives b(), and any other kind gives f().
 */
package app.render;

public final class ProgressFunction extends bc.m_2 implements ac.a_2 {
    public final int kind;
    public final ProgressOwner owner;

    public ProgressFunction(ProgressOwner progressOwner, int i) {
        super(0);
        this.kind = i;
        this.owner = progressOwner;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        ProgressOwner progressOwner = owner;
        switch (kind) {
            case 0:
                return (float) (progressOwner.tracker.a() - progressOwner.tracker.e());
            case 1:
                return progressOwner.tracker.b();
            default:
                return progressOwner.tracker.f();
        }
    }
}
