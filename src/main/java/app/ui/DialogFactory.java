/*
 * Builds AlertDialogs for connection status, plain messages and progress, but never shows them, so
 * callers must call show(). The resource-id variants resolve their text and then delegate:
 * createMessageDialogById goes to createMessageDialog, and createConnectingDialog goes to
 * createProgressDialog. Text dialogs get a single OK button. Progress dialogs send both the Cancel
 * button and a back-press or outside cancel to the same CancelCallback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.devices.CancelCallback;

import common.Logger;

import connection.ConnectionStatus;

import kotlin.jvm.internal.Intrinsics;

import net.rendadex.mobile.R;

public abstract class DialogFactory {

    public static final Logger log = new Logger(DialogFactory.class.getSimpleName(), 0);

    public static final AlertDialog createConnectingDialog(Context context, CancelCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The text comes from resources, so it follows the device language.
        String string = context.getString(R.string.connection_status_connecting);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return createProgressDialog(context, listener, string);
    }

    public static final AlertDialog createMessageDialogById(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        // i must be a string resource id; an unknown id makes getString throw
        // Resources.NotFoundException.
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return createMessageDialog(context, string);
    }

    public static final AlertDialog createMessageDialog(Context context, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // A null click listener means the button only closes the dialog and does nothing else.
        builder.setPositiveButton(context.getString(R.string.ok), null);
        return builder.create();
    }

    public static final AlertDialog createProgressDialog(Context context, CancelCallback listener, String message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent because the builder places the view through setView. The
        // layout must contain progress_message, or the next line throws.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.progress_dialog_material, null);
        ((TextView) viewInflate.findViewById(R.id.progress_message)).setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewInflate);
        // Tapping Cancel dismisses the dialog without firing the cancel listener, so the callback
        // runs once whichever way the user leaves.
        builder.setNegativeButton(context.getText(R.string.cancel), (dialog, which) -> listener.cancel());
        builder.setOnCancelListener(dialog -> listener.cancel());
        return builder.create();
    }

    public static final AlertDialog createStatusErrorDialog(Context context, ConnectionStatus status) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string;
        // Only some statuses have a localized message; the rest fall back to the status's
        // toString.
        switch (status) {
            case Error:
                string = context.getString(R.string.location_connection_error);
                break;
            case Forbidden:
                // Joins the two texts with one space, with the permissions text first and the
                // contact-admin text second.
                string = String.format("%s %s", context.getString(R.string.insufficient_permissions), context.getString(R.string.contact_sys_admin));
                break;
            case BadResponse:
                string = context.getString(R.string.bad_response);
                break;
            case Unauthorized:
                string = context.getString(R.string.unauthorized);
                break;
            default:
                string = status.toString();
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(string);
        builder.setPositiveButton(context.getString(R.string.ok), null);
        return builder.create();
    }
}
