/*
 * Builds lookup tables that map enum ordinals to case numbers, for switch statements over
 * TileState, MediaState and ProgressState. Each entry is wrapped in a try/catch, so the class
 * still loads if an enum constant is missing at run time.
 */
package app.cameraui;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$cameraui$TileState;

    static {
        // The array is sized to the enum's constant count. Any index that is not set keeps 0,
        // which switch code treats as the default branch.
        int[] tileStates = new int[TileState.values().length];
        try {
            // Only index 1 gets a case number, so every other TileState goes to the default
            // branch.
            tileStates[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cameraui$TileState = tileStates;
        int[] mediaStates = new int[MediaState.values().length];
        try {
            mediaStates[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MediaState mediaState = MediaState.MediaPresent;
            mediaStates[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MediaState mediaState = MediaState.MediaPresent;
            mediaStates[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MediaState mediaState = MediaState.MediaPresent;
            mediaStates[0] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MediaState mediaState = MediaState.MediaPresent;
            mediaStates[1] = 5;
        } catch (NoSuchFieldError e) {}
        int[] progressStates = new int[ProgressState.values().length];
        try {
            progressStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProgressState progressState = ProgressState.Started;
            progressStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProgressState progressState = ProgressState.Started;
            progressStates[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
