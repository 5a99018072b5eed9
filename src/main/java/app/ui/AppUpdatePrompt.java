/*
 * Shows the app-update dialog with three choices. Update now opens the store listing for this
 * package, remind later just closes, and ignore records the offered version code through
 * IgnoreUpdateClickListener. Any closing of the dialog runs onPromptDismissed, which callers use
 * to resume the code waiting on the prompt.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import common.Logger;

import kotlin.jvm.functions.Function0;

import net.rendadex.mobile.R;

public final class AppUpdatePrompt {
    public final Context context;
    public final Logger log;
    public final boolean debugEnabled;

    public AppUpdatePrompt(Context context) {
        this.context = context;
        this.log = new Logger(AppUpdatePrompt.class.getSimpleName(), 0);
        // Read once at construction; a later change to "debug_app_update" has no effect on an
        // existing instance.
        this.debugEnabled = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getBoolean("debug_app_update", false);
    }

    public static final void showPrompt(AppUpdatePrompt prompt, int availableVersionCode, Function0<?> onPromptDismissed) {
        Context viewContext = prompt.context;
        // The ignored version goes to a separate "update_prefs" file, not "oe_prefs".
        SharedPreferences prefs = viewContext.getSharedPreferences("update_prefs", Context.MODE_PRIVATE);
        new AlertDialog.Builder(viewContext).setTitle(R.string.app_update_dialog_title).setMessage(R.string.app_update_dialog_message).setPositiveButton(R.string.app_update_update_now, (dialog, which) -> {
            // The store app is preferred; without one the store web page opens.
            Uri uri = Uri.parse("market://details?id=" + prompt.context.getPackageName());
            Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
            if (goToMarket.resolveActivity(prompt.context.getPackageManager()) == null) {
                goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + prompt.context.getPackageName()));
            }
            prompt.context.startActivity(goToMarket);
        }).setNegativeButton(R.string.app_update_remind_me_later, null).setNeutralButton(R.string.app_update_ignore_update, new IgnoreUpdateClickListener(prefs, availableVersionCode)).setOnDismissListener(dialog -> onPromptDismissed.invoke()).show();
    }
}
