/*
 * Holds the views of one inflated support tools layout. The constructor takes the root
 * LinearLayout and ten child views and stores each in a public final field, and getRoot hands back
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** The views of layout support_tools_activity (the support tools screen). */
public final class EventSearchOptionsBinding {
    public final LinearLayout root;
    /**
     * Every child is kept as a plain View, so widget-specific methods need a cast.
     */
    public final View toolbar;
    public final View accountSyncSwitch;
    public final View appUpdateSwitch;
    public final View armDisarmTutorialSwitch;
    public final View cameraRefreshSwitch;
    public final View customWsUrlEditText;
    public final View mfaSwitch;
    public final View nvrReconnectSwitch;
    public final View twoWayAudioSwitch;
    public final View wsTarget;

    /**
     * Arguments are stored as given, with no checks; a null argument leaves its field null.
     */
    public EventSearchOptionsBinding(LinearLayout root, View toolbar, View accountSyncSwitch,
            View appUpdateSwitch, View armDisarmTutorialSwitch, View cameraRefreshSwitch,
            View customWsUrlEditText, View mfaSwitch, View nvrReconnectSwitch, View twoWayAudioSwitch,
            View wsTarget) {
        this.root = root;
        this.toolbar = toolbar;
        this.accountSyncSwitch = accountSyncSwitch;
        this.appUpdateSwitch = appUpdateSwitch;
        this.armDisarmTutorialSwitch = armDisarmTutorialSwitch;
        this.cameraRefreshSwitch = cameraRefreshSwitch;
        this.customWsUrlEditText = customWsUrlEditText;
        this.mfaSwitch = mfaSwitch;
        this.nvrReconnectSwitch = nvrReconnectSwitch;
        this.twoWayAudioSwitch = twoWayAudioSwitch;
        this.wsTarget = wsTarget;
    }

    /**
     * Returns the same LinearLayout as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
