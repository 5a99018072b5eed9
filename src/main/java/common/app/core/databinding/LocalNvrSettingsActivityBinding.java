/*
 * Holds the form views of the local recorder settings screen: name, host, port, the credentials
 * and the submit button. Unlike the other bindings, the lookups happen in the private constructor.
 * inflate is the only way to build one, and it always inflates without a parent.
 */
package common.app.core.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.util.ValidatedEditText;

/** The views of layout local_nvr_settings_activity. */
public final class LocalNvrSettingsActivityBinding {
    public final LinearLayout root;
    public final ValidatedEditText nameEditText;
    public final ValidatedEditText hostEditText;
    /**
     * The port field is a plain EditText, while the other text fields are ValidatedEditText.
     */
    public final EditText portEditText;
    public final ValidatedEditText usernameEditText;
    public final ValidatedEditText passwordEditText;
    public final Button submitNvrSettingsButton;

    private LocalNvrSettingsActivityBinding(LinearLayout root) {
        this.root = root;
        nameEditText = root.findViewById(R.id.name_edit_text);
        hostEditText = root.findViewById(R.id.host_edit_text);
        portEditText = root.findViewById(R.id.port_edit_text);
        usernameEditText = root.findViewById(R.id.username_edit_text);
        passwordEditText = root.findViewById(R.id.password_edit_text);
        submitNvrSettingsButton = root.findViewById(R.id.submit_nvr_settings_button);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with a null parent, so its root has no parent layout params, and the
     * cast needs the layout's top element to be a LinearLayout.
     */
    public static LocalNvrSettingsActivityBinding inflate(LayoutInflater inflater) {
        return new LocalNvrSettingsActivityBinding((LinearLayout) inflater.inflate(R.layout.local_nvr_settings_activity, null, false));
    }
}
