/*
 * Bundles several no-argument actions for VideoPlayerFragment into one Function0, chosen by kind.
 * Kinds 0, 1, 3 and 4 act on the fragment and return Unit. Kind 2 builds a VideoController for the
 * fragment's current camera item. Any other kind builds a PlayerAdapter from that item and the
 * fragment's controller.
 */
package app.cameraui;

import net.rendadex.mobile.ui.player.VideoController;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PlayerActions implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerActions(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke() {
        boolean playAudio;
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                // Rebinds the grid's cells on the main thread (the timer ticks on a background
                // one), so each tile renders its stream again.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(videoPlayerFragment.getGridAdapter()::refresh);
                return unit;
            case 1:
                videoPlayerFragment.scheduleLayoutRefresh();
                videoPlayerFragment.setPtzMode(false);
                // Audio follows the user's toggle only when the current stream supports it;
                // otherwise playback is forced off.
                if (videoPlayerFragment.getCurrentStreamState().audioSupported) {
                    playAudio = videoPlayerFragment.audioPlaybackEnabled;
                } else {
                    playAudio = false;
                }
                videoPlayerFragment.setAudioPlayback2(playAudio);
                videoPlayerFragment.syncPlayerPosition();
                return unit;
            case 2:
                // Each invoke builds a new controller instance.
                return new VideoController(videoPlayerFragment.getCameraItem());
            case 3:
                videoPlayerFragment.getClass();
                // Starts PlayerBackHandler in a coroutine tied to the fragment, on the main
                // dispatcher.
                BuildersKt.launch(videoPlayerFragment, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PlayerBackHandler(0, null, videoPlayerFragment));
                return unit;
            case 4:
                // PlayerClickListener's arm/disarm result listener also reaches this, so colours
                // reload after that dialog posts its result.
                videoPlayerFragment.loadThemeColors();
                return unit;
            default:
                return new PlayerAdapter(videoPlayerFragment.getCameraItem(), videoPlayerFragment.getVideoController());
        }
    }
}
