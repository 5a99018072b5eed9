/*
 * A Function0 that supplies one of MainActivity's dependencies when invoked, with the constructor
 * index choosing which. Indices 0 and 1 fetch CameraLookup and VideoSourceHolder from the
 * activity's Koin scope, and any other index returns AppViewModel.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import app.sync.CameraLookup;

import model.VideoSourceHolder;

import net.rendadex.mobile.ui.MainActivity;

import viewmodel.AppViewModel;

import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.viewmodel.GetViewModelKt;

// Supplies dependencies for MainActivity; the case value selects which one.
public final class MainDependencyProvider implements Function0 {

    public final MainActivity activity;

    /**
     * 0 means CameraLookup, 1 means VideoSourceHolder, and any other value means AppViewModel.
     */
    public final int case_val;

    public MainDependencyProvider(MainActivity mainActivity, int index) {
        this.case_val = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Object localValue;

        switch (case_val) {
            // The scope is looked up on each invoke, so the activity must be able to supply it at
            // that time.
            case 0:
                Scope cameraScope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass cameraClass = Reflection.getOrCreateKotlinClass(CameraLookup.class);
                localValue = cameraScope.get(cameraClass, null, null);
                break;

            case 1:
                Scope holderScope = AndroidKoinScopeExtKt.getKoinScope(activity);
                KClass holderClass = Reflection.getOrCreateKotlinClass(VideoSourceHolder.class);
                localValue = holderScope.get(holderClass, null, null);
                break;

            // Resolves through the activity's ViewModelStore, so it returns the model already
            // stored there and only creates one through Koin when none exists.
            default:
                MainActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppViewModel.class), viewModelStore, null, componentActivity.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(componentActivity), null);
        }
        return localValue;
    }
}
