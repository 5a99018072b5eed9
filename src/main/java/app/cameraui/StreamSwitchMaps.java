/*
 * Builds ordinal-to-case lookup tables for switch statements over StreamMode, StreamQuality and
 * PlaybackMode. Each entry is wrapped in a try/catch, so the class still loads if a constant is
 * missing at run time.
 */
package app.cameraui;

import app.camera.StreamQuality;

public abstract class StreamSwitchMaps {
    public static final int[] $SwitchMap$app$cameraui$StreamMode;
    /**
     * This field ends up holding the table built from PlaybackMode, not the StreamQuality one.
     */
    public static final int[] $SwitchMap$app$camera$StreamQuality;

    static {
        // Each index gets its value plus 1 as the case number, so index 2 maps to case 3; any
        // index not set would stay 0 and fall to the default branch.
        int[] streamModes = new int[StreamMode.values().length];
        try {
            streamModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StreamMode streamMode = StreamMode.StreamModeLive;
            streamModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StreamMode streamMode = StreamMode.StreamModeLive;
            streamModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$cameraui$StreamMode = streamModes;
        int[] streamQualities = new int[StreamQuality.values().length];
        try {
            streamQualities[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StreamQuality streamQuality = StreamQuality.Low;
            streamQualities[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StreamQuality streamQuality = StreamQuality.Low;
            streamQualities[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] playbackModes = new int[PlaybackMode.values().length];
        try {
            playbackModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlaybackMode playbackMode = PlaybackMode.Forward;
            playbackModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlaybackMode playbackMode = PlaybackMode.Forward;
            playbackModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$camera$StreamQuality = playbackModes;
    }
}
