/*
 * Finds and holds the views of the cloud login form once, so callers don't repeat findViewById.
 * The root LinearLayout doubles as the cloudLoginCredentials field and as the value getRoot
 * returns.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.util.TouchInterceptLinearLayout;
import net.rendadex.mobile.ui.util.ValidatedEditText;

/** The views of layout cloud_login_form_view (its root is cloud_login_credentials). */
public final class CloudLoginFormViewBinding {
    public final LinearLayout cloudLoginCredentials;
    public final Button cloudLoginButton;
    public final Button cloudLogoutButton;
    public final LinearLayout cloudLoginStyleGroup;
    public final TextView cloudLoginUsernameTextview;
    public final ValidatedEditText cloudLoginUsernameEdittext;
    public final ValidatedEditText cloudLoginPasswordEdittext;
    public final LinearLayout cloudLoginPasswordGroup;
    public final TouchInterceptLinearLayout loginButtonGroup;
    public final Button cloudLoginForgotPasswordButton;

    /**
     * Each lookup returns null if the layout has no view with that id. The cast to each field's
     * type fails at run time if the view's class differs.
     */
    private CloudLoginFormViewBinding(LinearLayout root) {
        cloudLoginCredentials = root;
        cloudLoginButton = root.findViewById(R.id.cloud_login_button);
        cloudLogoutButton = root.findViewById(R.id.cloud_logout_button);
        cloudLoginStyleGroup = root.findViewById(R.id.cloud_login_style_group);
        cloudLoginUsernameTextview = root.findViewById(R.id.cloud_login_username_textview);
        cloudLoginUsernameEdittext = root.findViewById(R.id.cloud_login_username_edittext);
        cloudLoginPasswordEdittext = root.findViewById(R.id.cloud_login_password_edittext);
        cloudLoginPasswordGroup = root.findViewById(R.id.cloud_login_password_group);
        loginButtonGroup = root.findViewById(R.id.login_button_group);
        cloudLoginForgotPasswordButton = root.findViewById(R.id.cloud_login_forgot_password_button);
    }

    public LinearLayout getRoot() {
        return cloudLoginCredentials;
    }

    /**
     * Inflates with attach set to false so the result is the layout's own root and not the parent.
     * Passing parent still lets the layout's params come from it. Attaching happens after that by
     * hand, so attachToParent true needs a non-null parent.
     */
    public static CloudLoginFormViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cloud_login_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new CloudLoginFormViewBinding((LinearLayout) root);
    }
}
