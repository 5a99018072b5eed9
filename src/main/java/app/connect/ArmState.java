package app.connect;

import net.rendadex.mobile.R;

/**
 * Arm state of a location; stored by name() in the locations table and sent as toString(); the ordinal
 * order (NONE, ARMED, DISARMED) is switched on by the arm/disarm dialog.
 */
public enum ArmState {
    /**
     * NONE has no icon and no label, so getIconRes and getLabel return null for it. Reordering
     * breaks the ordinal switch, and renaming changes stored values.
     */
    NONE(null, R.color.arm_state_none, null),
    ARMED(R.drawable.arm_state_armed, R.color.arm_state_armed, "Arm"),
    DISARMED(R.drawable.arm_state_disarmed, R.color.arm_state_disarmed, "Disarm");

    private final Integer iconRes;
    private final int colorRes;
    private final String label;

    ArmState(Integer iconRes, int colorRes, String label) {
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.label = label;
    }

    /** The state's icon, or null when it has none. */
    public Integer getIconRes() {
        return iconRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /** The action that switches to this state ("Arm", "Disarm"), or null for NONE. */
    public String getLabel() {
        return label;
    }
}
