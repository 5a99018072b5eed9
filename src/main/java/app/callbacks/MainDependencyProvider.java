package app.callbacks;

import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import app.collect.Reflection;
import app.sync.CameraLookup;

import model.VideoSourceHolder;

import net.rendadex.mobile.ui.MainActivity;

import viewmodel.AppViewModel;

import reflect.KClass;

import scope.Scope;

import util.CursorUtil;

import lookup.ViewModelResolver;

// Supplies dependencies for MainActivity; the case value selects which one.
public final class MainDependencyProvider implements Function0 {

    public final MainActivity activity;

    public final int case_val;

    public MainDependencyProvider(MainActivity mainActivity, int index) {
        this.case_val = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Object localValue;

        // Values 0 and 1 look up objects from the activity's scope. Any other value resolves
        // AppViewModel through the activity's ViewModelStore, so it is kept across configuration
        // changes.
        switch (case_val) {
            case 0:
                Scope cameraScope = CursorUtil.getScope(activity);
                KClass cameraClass = Reflection.factory.getOrCreateKotlinClass(CameraLookup.class);
                localValue = cameraScope.get(cameraClass, null, null);
                break;

            case 1:
                Scope holderScope = CursorUtil.getScope(activity);
                KClass holderClass = Reflection.factory.getOrCreateKotlinClass(VideoSourceHolder.class);
                localValue = holderScope.get(holderClass, null, null);
                break;

            default:
                MainActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                // The default creation extras and the activity scope are passed along so the
                // factory registered in KoinModules can build the view model.
                return ViewModelResolver.resolveViewModel(Reflection.factory.getOrCreateKotlinClass(AppViewModel.class), viewModelStore, componentActivity.getDefaultViewModelCreationExtras(), CursorUtil.getScope(componentActivity));
        }
        return localValue;
    }
}
