/*
 * Stores the offered version code under "ignored_update_version" when the user chooses to ignore
 * an update; apply writes it asynchronously.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class IgnoreUpdateClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences prefs;
    public final int version;

    public IgnoreUpdateClickListener(SharedPreferences sharedPreferences, int version) {
        this.prefs = sharedPreferences;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences prefs = this.prefs;
        // A null preferences object throws here, before any write.
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ignored_update_version", this.version);
        editor.apply();
    }
}
