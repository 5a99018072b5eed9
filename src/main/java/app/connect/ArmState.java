package app.connect;

/**
 * Arm state of a location; stored by name() in the locations table.
 */
public enum ArmState {
    NONE,
    ARMED,
    DISARMED
}
