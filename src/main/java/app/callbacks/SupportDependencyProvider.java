package app.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.ui.SupportToolsActivity;

import account.ConfigProvider;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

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
        // returns the cloud settings (ConfigProvider). Both lookups pass a null qualifier and null parameters.
        switch (case_val) {
            case 0:
                Scope applicationScope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass applicationClass = Reflection.getOrCreateKotlinClass(APXApplication.class);
                localValue = applicationScope.get(applicationClass, null, null);
                break;

            default:
                Scope settingsScope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass settingsClass = Reflection.getOrCreateKotlinClass(ConfigProvider.class);
                localValue = settingsScope.get(settingsClass, null, null);
                break;
        }
        return localValue;
    }
}
