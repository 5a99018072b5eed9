/*
 * Builds a lookup table sized to LoginState's constants. Index 0 is mapped to case 1 and the rest
 * stay 0; a NoSuchFieldError during setup is ignored.
 */
package app.ui;

import app.login.LoginState;
import app.runtime.LoginStateCompanion;

public abstract class ArmStateMapping {
    public static final int[] $SwitchMap$app$login$LoginState;

    static {
        int[] map = new int[LoginState.values().length];
        try {
            LoginStateCompanion companion = LoginState.Companion;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$login$LoginState = map;
    }
}
