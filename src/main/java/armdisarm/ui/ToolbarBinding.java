/*
 * Holds the views of the arm/disarm confirmation screen. The constructor takes each view with its
 * concrete widget type, but most fields keep it only as a plain View, so callers can only use View
 * members such as visibility.
 */
package armdisarm.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of arm_disarm_confirmation_fragment (the first commit names it ToolbarBinding). */
public final class ToolbarBinding {
    public final FrameLayout root;
    public final View confirmButton;
    public final View confirmButtonImage;
    public final View confirmButtonText;
    public final View stateImage;
    public final View stateText;
    /**
     * requestArmState makes this container VISIBLE before it sends the new arm state.
     */
    public final View progressContainer;
    public final View lastArmedDateText;

    public ToolbarBinding(FrameLayout root, LinearLayout confirmButton, ImageView confirmButtonImage, TextView confirmButtonText, ImageView stateImage, TextView stateText, FrameLayout progressContainer, TextView lastArmedDateText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.confirmButtonImage = confirmButtonImage;
        this.confirmButtonText = confirmButtonText;
        this.stateImage = stateImage;
        this.stateText = stateText;
        this.progressContainer = progressContainer;
        this.lastArmedDateText = lastArmedDateText;
    }
}
