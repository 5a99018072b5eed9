/*
 * Returns a new DefaultViewModel for any requested class and ignores the extras. Only a null
 * modelClass is rejected, by the parameter check.
 */
package androidx.lifecycle;

import app.collect.Intrinsics;
import reflect.KClass;
import viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProviderFactory {
    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        DefaultViewModel viewModel;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        viewModel = new DefaultViewModel();
        return viewModel;
    }
}
