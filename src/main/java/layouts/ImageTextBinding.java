/*
 * Holds the root and three child views of one layout. The constructor takes the views already
 * found and typed, but the fields keep the three children only as plain View.
 */
package layouts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of arm_disarm_tutorial_fragment. */
public final class ImageTextBinding {
    public final LinearLayout root;
    public final View button;
    public final View imageView;
    public final View textView;

    public ImageTextBinding(LinearLayout root, Button button, ImageView imageView, TextView textView) {
        this.root = root;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
    }
}
