package app.cameraui;

import net.rendadex.mobile.ui.player.VideoController;

/**
 * Runs one fragment action chosen by kind. Cases 0, 1, 3 and 4 return Unit; 2 and the default
 * build new objects.
 */
public final class PlayerActions implements ac.a_2 {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerActions(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object a() {
        boolean z;
        int i = this.kind;
        mb.a0_2 unit = mb.a0_2.a;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                PlayerCompanion playerCompanion = VideoPlayerFragment.Companion;
                // Clears the listener so the camera item stops calling back into this fragment.
                videoPlayerFragment.getCameraItem().setListener(null);
                return unit;
            case 1:
                PlayerCompanion playerCompanion2 = VideoPlayerFragment.Companion;
                videoPlayerFragment.scheduleScrollToPosition();
                // Leaves PTZ mode before audio is restored.
                videoPlayerFragment.setPtzMode(false);
                // Audio stays off when the current stream cannot carry it, whatever the user
                // setting is.
                if (videoPlayerFragment.getCurrentStreamState().audioSupported) {
                    z = videoPlayerFragment.audioPlaybackEnabled;
                } else {
                    z = false;
                }
                videoPlayerFragment.setAudioPlayback2(z);
                videoPlayerFragment.X();
                return unit;
            case 2:
                PlayerCompanion playerCompanion3 = VideoPlayerFragment.Companion;
                return new VideoController(videoPlayerFragment.getCameraItem());
            case 3:
                PlayerCompanion playerCompanion4 = VideoPlayerFragment.Companion;
                videoPlayerFragment.getClass();
                VideoPlayerFragment.logger.getClass();
                cf.e_2 dispatcher = ve.m0_2.a;
                // Starts PlayerBackHandler in a coroutine tied to the fragment, on the af.n_2.a
                // dispatcher.
                ve.b0_2.w(videoPlayerFragment, af.n_2.a, null, new PlayerBackHandler(0, null, videoPlayerFragment), 2);
                return unit;
            case 4:
                PlayerCompanion playerCompanion5 = VideoPlayerFragment.Companion;
                videoPlayerFragment.loadThemeColors();
                return unit;
            default:
                PlayerCompanion playerCompanion6 = VideoPlayerFragment.Companion;
                // The adapter is given the camera item and the current video controller together.
                return new PlayerAdapter(videoPlayerFragment.getCameraItem(), videoPlayerFragment.getVideoController());
        }
    }
}
