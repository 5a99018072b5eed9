package accountlist;

/**
 * Expansion of a tenant row; the ordinals are switched on (0 collapsed, 1 matching children, 2 all
 * children). Saved under "expansion_states".
 */
public enum ExpansionState {
    /**
     * Keep this order: the ordinals are saved and switched on.
     */
    COLLAPSED,
    PARTIAL,
    EXPANDED
}
