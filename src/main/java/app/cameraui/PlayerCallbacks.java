package app.cameraui;

import app.camera.StreamQuality;
import app.connect.SiteUpdate;
import app.messages.ShowMessageTask;
import net.rendadex.mobile.R;

/**
 * Callbacks chosen by kind; every case returns Unit.
 */
public final class PlayerCallbacks implements ac.k_2 {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerCallbacks(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object k(Object obj) {
        int i = this.kind;
        mb.a0_2 unit = mb.a0_2.a;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                PlayerCompanion playerCompanion = VideoPlayerFragment.Companion;
                SiteUpdate siteUpdate = (SiteUpdate) obj;
                // A null value throws, even though only its arrival matters here.
                bc.k_2.e(siteUpdate, "it");
                videoPlayerFragment.loadThemeColors();
                return unit;
            case 1:
                PlayerCompanion playerCompanion2 = VideoPlayerFragment.Companion;
                StreamQuality streamQuality = (StreamQuality) obj;
                bc.k_2.e(streamQuality, "it");
                videoPlayerFragment.setStreamQuality(streamQuality);
                return unit;
            case 2:
                PlayerCompanion playerCompanion3 = VideoPlayerFragment.Companion;
                GridLayoutType gridLayoutType = (GridLayoutType) obj;
                bc.k_2.e(gridLayoutType, "it");
                videoPlayerFragment.setGridLayout(gridLayoutType);
                return unit;
            case 3:
                ((Integer) obj).intValue();
                VideoPlayerFragment.logger.getClass();
                videoPlayerFragment.X();
                return unit;
            default:
                PlayerCompanion playerCompanion4 = VideoPlayerFragment.Companion;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2;
                // Picks the success or failure message from the set-preset result.
                if (booleanValue) {
                    i2 = R.string.ptz_set_preset_success_message;
                } else {
                    i2 = R.string.ptz_set_preset_failure_message;
                }
                cf.e_2 dispatcher = ve.m0_2.a;
                // Shows the message in a coroutine tied to the fragment, on the af.n_2.a
                // dispatcher.
                ve.b0_2.w(videoPlayerFragment, af.n_2.a, null, new ShowMessageTask(i2, null, videoPlayerFragment), 2);
                return unit;
        }
    }
}
