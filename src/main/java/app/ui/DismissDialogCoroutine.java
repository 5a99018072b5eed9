/*
 * Runs a body that closes the dialog held in a VideoController2's inputHandler; with label 1 it
 * also shows a status error dialog for EventSearchResultsAdapter.Error on the controller's
 * context. j builds a fresh instance through m for the given continuation and runs that instance's
 * o with the unit value, so the owner is the only state shared between runs. Labels 0 and 2 behave
 * the same.
 */
package app.ui;

import android.content.Context;

import app.devices.EventSearchResultsAdapter;
import app.runtime.ArmDisarmViewModel;

public final class DismissDialogCoroutine extends sb.i implements ac.n_2 {
    /**
     * Picks the variant: 1 also reports an error, while 0 and any other value only dismiss. m
     * carries this value into each copy.
     */
    public final int label;
    public final VideoController2 owner;

    /**
     * The two-argument form always gives label 1.
     */
    public DismissDialogCoroutine(VideoController2 videoController2, qb.c_2 continuation) {
        super(2, continuation);
        this.label = 1;
        ArmDisarmViewModel companion = EventSearchResultsAdapter.Companion;
        this.owner = videoController2;
    }

    public DismissDialogCoroutine(VideoController2 videoController2, qb.c_2 continuation, int i) {
        super(2, continuation);
        this.label = i;
        this.owner = videoController2;
    }

    @Override // ac.n_2
    public final Object j(Object obj, Object obj2) {
        int i = this.label;
        ve.z_2 scope = (ve.z_2) obj;
        qb.c_2 continuation2 = (qb.c_2) obj2;
        switch (i) {
            case 0:
                DismissDialogCoroutine dismissDialogCoroutineCreate = (DismissDialogCoroutine) m(scope, continuation2);
                mb.a0_2 unit = mb.a0_2.a;
                dismissDialogCoroutineCreate.o(unit);
                return unit;
            case 1:
                DismissDialogCoroutine dismissDialogCoroutineCreate2 = (DismissDialogCoroutine) m(scope, continuation2);
                mb.a0_2 unit2 = mb.a0_2.a;
                dismissDialogCoroutineCreate2.o(unit2);
                return unit2;
            default:
                DismissDialogCoroutine dismissDialogCoroutineCreate3 = (DismissDialogCoroutine) m(scope, continuation2);
                mb.a0_2 unit3 = mb.a0_2.a;
                dismissDialogCoroutineCreate3.o(unit3);
                return unit3;
        }
    }

    @Override // sb.i
    public final qb.c_2 m(Object obj, qb.c_2 continuation) {
        switch (this.label) {
            case 0:
                return new DismissDialogCoroutine(this.owner, continuation, 0);
            case 1:
                ArmDisarmViewModel companion = EventSearchResultsAdapter.Companion;
                return new DismissDialogCoroutine(this.owner, continuation);
            default:
                return new DismissDialogCoroutine(this.owner, continuation, 2);
        }
    }

    @Override // sb.i
    public final Object o(Object obj) {
        int i = this.label;
        mb.a0_2 unit = mb.a0_2.a;
        VideoController2 videoController2 = this.owner;
        switch (i) {
            case 0:
                rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
                e.g_2.J(obj);
                h.f_2 dialog = videoController2.inputHandler;
                // A null inputHandler means there is no dialog to close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return unit;
            case 1:
                rb.a_2 coroutineSingletons2 = rb.a_2.COROUTINE_SUSPENDED;
                e.g_2.J(obj);
                h.f_2 dialog2 = videoController2.inputHandler;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Context context = videoController2.context;
                // Shown only after the old dialog is dismissed, and skipped when there is no
                // context, because the factory needs one to resolve its strings.
                if (context != null) {
                    DialogFactory.createStatusErrorDialog(context, EventSearchResultsAdapter.Error).show();
                }
                return unit;
            default:
                rb.a_2 coroutineSingletons3 = rb.a_2.COROUTINE_SUSPENDED;
                e.g_2.J(obj);
                h.f_2 dialog3 = videoController2.inputHandler;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return unit;
        }
    }
}
