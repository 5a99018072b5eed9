/*
 * One click listener class serving four dialogs, chosen by action. Action 0 opens the store
 * listing for this app, falling back to the store web page. Action 1 stops a Stoppable, and action
 * 2 opens the two-step verification enable page under the account's configured base URL. Any other
 * value selects the clicked item in the event search type control and dismisses the dialog. The
 * target is cast per action, so a mismatched pair throws ClassCastException on click.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.viewbinding.EventSearchOptionsBinding;
import app.devices.Stoppable;
import app.eventsearch.EventSearchOptionsFragment;
import app.login.LoginHandler;

import net.rendadex.mobile.ui.util.SegmentedControl;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                AppUpdatePrompt appUpdatePrompt = (AppUpdatePrompt) this.target;
                Uri uri = Uri.parse("market://details?id=" + appUpdatePrompt.context.getPackageName());
                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                if (goToMarket.resolveActivity(appUpdatePrompt.context.getPackageManager()) == null) {
                    goToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appUpdatePrompt.context.getPackageName()));
                }
                appUpdatePrompt.context.startActivity(goToMarket);
                return;
            case 1:
                Stoppable stoppable = (Stoppable) this.target;
                stoppable.stop();
                return;
            case 2:
                LoginHandler twoStepPrompt = (LoginHandler) this.target;
                Context context = twoStepPrompt.context;
                okhttp3.HttpUrl.Builder enableTwoStepVerificationUrl = twoStepPrompt.account.getConfigProvider().urlBuilder();
                // addPathSegments splits on slashes, so three segments are appended to the
                // configured base URL.
                enableTwoStepVerificationUrl.addPathSegments("login/2sv/enable");
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(enableTwoStepVerificationUrl.toString())));
                return;
            default:
                EventSearchOptionsBinding eventSearchOptionsBinding = ((EventSearchOptionsFragment) this.target).binding;
                // Throws NullPointerException if the fragment's binding is already gone when the
                // click arrives.
                kotlin.jvm.internal.Intrinsics.checkNotNull(eventSearchOptionsBinding);
                SegmentedControl segmentedControlActionSearch = eventSearchOptionsBinding.eventSearchTypeControl;
                // which is the clicked item's index and is reused directly as the segment index.
                segmentedControlActionSearch.selectSegment(null, which);
                dialog.dismiss();
                return;
        }
    }
}
