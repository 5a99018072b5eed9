package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.devices.CancelCallback;
import app.devices.EventSearchResultsAdapter;
import app.runtime.ArmDisarmViewModel;

import net.rendadex.mobile.R;

public abstract class DialogFactory {

    /**
     * The int argument is ignored, so this logger's threshold is 4.
     */
    public static final ValueHolder log = new ValueHolder(DialogFactory.class.getSimpleName(), 0);

    public static final h.f_2 createConnectingDialog(Context context, CancelCallback listener) {
        bc.k_2.e(context, "context");
        ArmDisarmViewModel connectionStatus = EventSearchResultsAdapter.Companion;
        String string = context.getString(R.string.connection_status_connecting);
        bc.k_2.d(string, "getString(...)");
        return createProgressDialog(context, listener, string);
    }

    public static final h.f_2 createMessageDialogById(Context context, int i) {
        bc.k_2.e(context, "context");
        String string = context.getString(i);
        bc.k_2.d(string, "getString(...)");
        return createMessageDialog(context, string);
    }

    public static final h.f_2 createMessageDialog(Context context, String message) {
        bc.k_2.e(context, "context");
        bc.k_2.e(message, "message");
        t8.b_2 builder = new t8.b_2(context);
        h.b_2 params = (h.b_2) builder.value;
        params.f = message;
        params.g = context.getString(R.string.ok);
        params.h = null;
        return builder.createDialog();
    }

    /**
     * The cancel button and a back-key cancel both reach the same listener, through
     * DialogClickListener kind 1 and CancelListener kind 0.
     */
    public static final h.f_2 createProgressDialog(Context context, CancelCallback listener, String message) {
        bc.k_2.e(context, "context");
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.progress_dialog_material, null);
        ((TextView) viewInflate.findViewById(R.id.progress_message)).setText(message);
        t8.b_2 builder = new t8.b_2(context);
        ((h.b_2) builder.value).p = viewInflate;
        DialogClickListener dialogClickListener = new DialogClickListener(listener, 1);
        h.b_2 params = (h.b_2) builder.value;
        params.i = params.a.getText(R.string.cancel);
        ((h.b_2) builder.value).j = dialogClickListener;
        ((h.b_2) builder.value).k = new CancelListener(listener, 0);
        return builder.createDialog();
    }

    public static final h.f_2 createStatusErrorDialog(Context context, EventSearchResultsAdapter status) {
        bc.k_2.e(context, "context");
        String string;
        // Only some ordinals have a localized message; the rest fall back to the status's
        // toString. Reordering the enum constants changes which message appears.
        switch (status.ordinal()) {
            case 2:
                string = context.getString(R.string.location_connection_error);
                break;
            case 3:
            case 8:
            case 11:
                // The permission message joins two strings with a space.
                string = String.format("%s %s", context.getString(R.string.insufficient_permissions), context.getString(R.string.contact_sys_admin));
                break;
            case 5:
                string = context.getString(R.string.bad_response);
                break;
            case 10:
                string = context.getString(R.string.unauthorized);
                break;
            default:
                string = status.toString();
                break;
        }
        t8.b_2 builder = new t8.b_2(context);
        h.b_2 params = (h.b_2) builder.value;
        params.f = string;
        params.g = context.getString(R.string.ok);
        params.h = null;
        return builder.createDialog();
    }
}
