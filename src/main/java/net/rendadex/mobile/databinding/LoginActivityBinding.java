/*
 * Inflates the login screen layout with no parent and finds its image, message text and
 * CloudLoginForm once. The root LinearLayout is kept and returned by getRoot.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;

/** The views of layout login_activity. */
public final class LoginActivityBinding {
    public final LinearLayout root;
    public final ImageView loginScreenImageView;
    public final TextView loginScreenMessageTextView;
    public final CloudLoginForm cloudLoginForm;

    private LoginActivityBinding(LinearLayout root) {
        this.root = root;
        // Each lookup returns null if the id is not in the layout.
        loginScreenImageView = root.findViewById(R.id.login_screen_image_view);
        loginScreenMessageTextView = root.findViewById(R.id.login_screen_message_text_view);
        cloudLoginForm = root.findViewById(R.id.cloud_login_form);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root's own layout params are not applied here. Its root must
        // be a LinearLayout for the cast to work.
        return new LoginActivityBinding((LinearLayout) inflater.inflate(R.layout.login_activity, null, false));
    }
}
