/*
 * Holds two composable bodies in one class, chosen by kind, and the meaning of the untyped fields
 * depends on that kind. Kind 0 builds a layout node and places CursorUtil.DatePickerContent and
 * then CursorUtil.TimePickerContent inside it. Here host is the s1_2 picker state, text is the
 * date-time, dialogState is the time callback and exportState is a LocalTime. Any other kind shows
 * a dialog about the running export from the activity's strings while the visible flag is true.
 * Its dismiss action is an ExportDismissAction of kind 1.
 */
package app.layout;

import com.google.android.gms.internal.measurement.b4_2;

import java.time.LocalDateTime;
import java.time.LocalTime;

import app.datetime.CursorUtil;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.player.ExportActivity;

import app.task2.s1_2;

import t0.d1_2;
import t0.g1_2;
import t0.u0_2;

public final class ExportDialogContent implements ac.n_2 {
    public final int kind;
    public final Object host;
    public final Object text;
    public final Object dialogState;
    public final Object exportState;

    public ExportDialogContent(Object host, Object text, Object dialogState, Object exportState, int kind) {
        this.kind = kind;
        this.host = host;
        this.text = text;
        this.dialogState = dialogState;
        this.exportState = exportState;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                t0.n_2 composer = (t0.n_2) obj;
                // If the low two bits of the second argument equal 2 and composer.x() is true, the
                // block only calls N() and emits nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    return mb.a0_2.a;
                }
                f1.f_2 alignment = f1.c_2.F;
                a0.e_2 arrangement = a0.j.d;
                s1_2 datePickerState = (s1_2) this.host;
                LocalDateTime localDateTime = (LocalDateTime) this.text;
                a0.u_2 measurePolicy = a0.s_2.a(arrangement, alignment, composer, 54);
                int hashCode = composer.P;
                g1_2 locals = composer.m();
                f1.p_2 modifier = f1.a_2.c(f1.m_2.a, composer);
                d2.i.i.getClass();
                d2.z_2 factory = d2.h_2.b;
                composer.V();
                // composer.O decides whether l(factory) or f0() runs. Exactly one of them runs
                // before measure policy, locals, key hash and modifier are written.
                if (composer.O) {
                    composer.l(factory);
                } else {
                    composer.f0();
                }
                t0.b_2.s(d2.h_2.e, measurePolicy, composer);
                t0.b_2.s(d2.h_2.d, locals, composer);
                d2.g_2 setKeyHash = d2.h_2.f;
                // The key hash is written only when O is set or the value read back from H()
                // differs from hashCode, so an unchanged hash is not written again.
                if (composer.O || !bc.k_2.a(composer.H(), hashCode)) {
                    h3.d.s(hashCode, composer, hashCode, setKeyHash);
                }
                t0.b_2.s(d2.h_2.c, modifier, composer);
                // Order matters: the date content is emitted before the time content inside the
                // same node.
                CursorUtil.DatePickerContent(datePickerState, null, composer, 0);
                CursorUtil.TimePickerContent(localDateTime, (ac.k_2) this.dialogState, (LocalTime) this.exportState, composer, 0);
                composer.p(true);
                return mb.a0_2.a;
            }
            default: {
                t0.n_2 composer = (t0.n_2) obj;
                int intValue = ((Number) obj2).intValue();
                d1_2 dialogFlag = (d1_2) this.dialogState;
                u0_2 visibleFlag = (u0_2) this.exportState;
                ExportActivity exportActivity = (ExportActivity) this.host;
                if ((intValue & 3) != 2 || !composer.x()) {
                    // Nothing is shown while visibleFlag holds false. The dialog appears only
                    // after it becomes true.
                    if (((Boolean) visibleFlag.getValue()).booleanValue()) {
                        String string = exportActivity.getString(R.string.export_dialog_export_started);
                        bc.k_2.d(string, "getString(...)");
                        // text fills the format argument of the in-progress message, so in this
                        // branch it must be a String.
                        String string2 = exportActivity.getString(R.string.export_dialog_in_progress, (String) this.text);
                        bc.k_2.d(string2, "getString(...)");
                        composer.S(215275614);
                        // The dismiss action is rebuilt when dialogFlag or the activity compares
                        // as changed, or when the slot still holds the empty marker t0.k_2.a.
                        // Otherwise the instance read from H() is reused.
                        boolean invalid = composer.g(dialogFlag) | composer.i(exportActivity);
                        Object dismissAction = composer.H();
                        if (invalid || dismissAction == t0.k_2.a) {
                            // Kind 1 picks the ExportDismissAction branch that clears both flags,
                            // sets the result and finishes the activity.
                            dismissAction = new ExportDismissAction(exportActivity, visibleFlag, dialogFlag, 1);
                            composer.c0(dismissAction);
                        }
                        ac.a_2 onDismiss = (ac.a_2) dismissAction;
                        composer.p(false);
                        b4_2.d(string, string2, onDismiss, composer, 6);
                    }
                } else {
                    composer.N();
                }
                return mb.a0_2.a;
            }
        }
    }
}
