package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: the view is inflated by onCreateView(inflater, container), filled by
 * updateViews() once created, and torn down by F().
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    public abstract void updateViews();

    /**
     * This is final so subclasses implement the two-argument form; savedInstanceState never
     * reaches them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateViews runs after every view creation, including a recreated view, so it must fill
        // the views from scratch.
        updateViews();
    }

    @Override
    public final void onDestroyView() {
        F();
    }

    /** Tears the dialog's view down. */
    public void F() {
        super.onDestroyView();
    }

    public void dismissDialog() {
        dismiss();
    }
}
