/*
 * Handles checked changes from the support tools screen's debug switches and persists each one to
 * the private oe_prefs file, with the constructor index deciding which key is written. Cases 0, 1,
 * 2 and the default read the switch state back through the activity's binding instead of the
 * isChecked argument, so they throw if that binding has not been set yet. Cases 3 and 4 first
 * change the activity's CloudAccount and then save isChecked through the account's own context.
 * Case 4 also replaces the account's periodic session-renewal job, and case 5 hands off entirely
 * to the activity.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.ui.JobController;

import app.binding.EventSearchOptionsBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.ui.SupportToolsActivity;


// Persists the debug switches of the support tools screen; the case value selects the switch.
public final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Source of the preferences context, the view binding and the CloudAccount used by every
     * branch.
     */
    public final SupportToolsActivity activity;

    /**
     * 0 is camera refresh, 1 is NVR reconnect, 2 is the arm/disarm tutorial, 3 is MFA, 4 is the
     * sync interval, 5 is two-way, and any other value is app update.
     */
    public final int case_val;

    public DebugToggleListener(SupportToolsActivity supportToolsActivity, int index) {
        this.case_val = index;
        this.activity = supportToolsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        SupportToolsActivity context = this.activity;

        switch (case_val) {
            case 0: {
                sharedPreferences = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();
                EventSearchOptionsBinding optionsBinding = context.binding;
                // A binding that was never assigned raises the uninitialized-property exception
                // here, before anything is written.
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The value saved comes from the bound switch, not from isChecked.
                editor.putBoolean("debug_camera_refresh", ((Switch) optionsBinding.cameraRefreshSwitch).isChecked());
                editor.apply();
                break;
            }

            case 1: {
                sharedPreferences = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();

                EventSearchOptionsBinding optionsBinding = context.binding;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editor.putBoolean("debug_nvr_reconnect", ((Switch) optionsBinding.nvrReconnectSwitch).isChecked());
                editor.apply();
                break;
            }

            case 2: {
                sharedPreferences = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();

                EventSearchOptionsBinding optionsBinding = context.binding;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editor.putBoolean("debug_arm_disarm_tutorial", ((Switch) optionsBinding.armDisarmTutorialSwitch).isChecked());
                editor.apply();
                break;
            }

            case 3: {
                // The account is changed first, so the new MFA setting takes effect in memory even
                // though the preference write from apply() finishes later.
                CloudAccount cloudAccount = context.getCloudAccount();
                cloudAccount.setMfaEnabled(isChecked);
                sharedPreferences = cloudAccount.getContext().getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();
                editor.putBoolean("debug_ows_mfa", isChecked);
                editor.apply();
                break;
            }

            case 4: {
                CloudAccount cloudAccount = context.getCloudAccount();
                // The running controller is cancelled before it is replaced; otherwise the old
                // schedule would keep renewing alongside the new one.
                cloudAccount.getJobController().cancel();
                cloudAccount.setDebug(isChecked);
                sharedPreferences = cloudAccount.getContext().getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();
                editor.putBoolean("debug_ows_sync_interval", isChecked);
                editor.apply();
                // The sync period is 10000 ms with the debug flag and 60000 ms without it. The new
                // job starts only when username and token are non-empty, so a signed-out account
                // stays idle.
                cloudAccount.setJobController(new JobController(cloudAccount.getDebug() ? 10000L : 60000L, () -> {
                    cloudAccount.renewSession(null, null);
                    return Unit.INSTANCE;
                }, true));
                // The start check uses getUsername and getPassword. If either is empty, the new
                // controller is installed but not started.
                if (cloudAccount.getUsername().length() > 0 && cloudAccount.getPassword().length() > 0) {
                    cloudAccount.getJobController().start();
                }
                break;
            }

            case 5:
                // All handling for this switch, persistence included, is done by the activity's
                // static helper.
                SupportToolsActivity.applyDebugTwoWay(context, isChecked);
                break;

            default: {
                // The static flag is updated before the preference write, so code reading it sees
                // the new value at once, while the stored value follows asynchronously.
                SupportToolsActivity.debugAppUpdate = isChecked;
                sharedPreferences = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                editor = sharedPreferences.edit();
                EventSearchOptionsBinding optionsBinding = context.binding;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                editor.putBoolean("debug_app_update", ((Switch) optionsBinding.appUpdateSwitch).isChecked());
                editor.apply();
                break;
            }
        }
    }
}
