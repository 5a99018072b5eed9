package app.callbacks;

import functions.Function0;

import app.collect.Reflection;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.ui.SupportToolsActivity;

import cloudsync.DebugSettings;

import reflect.KClass;

import scope.Scope;

import util.CursorUtil;

// Supplies dependencies for SupportToolsActivity; the case value selects which one.
public final class SupportDependencyProvider implements Function0 {

    public final SupportToolsActivity activity;

    public final int case_val;

    public SupportDependencyProvider(SupportToolsActivity supportToolsActivity, int index) {
        this.case_val = index;
        this.activity = supportToolsActivity;
    }

    @Override
    public final Object invoke() {
        Object localValue;

        // Value 0 returns the application object from the activity's scope; any other value
        // returns DebugSettings. Both lookups pass a null qualifier and null parameters.
        switch (case_val) {
            case 0:
                Scope applicationScope = CursorUtil.getScope(activity);
                KClass applicationClass = Reflection.factory.getOrCreateKotlinClass(APXApplication.class);
                localValue = applicationScope.get(applicationClass, null, null);
                break;

            default:
                Scope settingsScope = CursorUtil.getScope(activity);
                KClass settingsClass = Reflection.factory.getOrCreateKotlinClass(DebugSettings.class);
                localValue = settingsScope.get(settingsClass, null, null);
                break;
        }
        return localValue;
    }
}
