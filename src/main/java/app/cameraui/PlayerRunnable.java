package app.cameraui;

import android.widget.ImageButton;
import app.bindings.BindingHolder;
import app.controls.PlayerToolbarBinding;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import view.bindings.VideoPlayerControlsBinding;

/**
 * kind 0 syncs the backchannel buttons; 1 and the default show or hide the relay icon.
 */
public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerRunnable(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = null;
        int i = this.kind;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                BindingHolder bindingHolder = videoPlayerFragment.binding;
                bc.k_2.b(bindingHolder);
                ImageButton imageButton = (ImageButton) ((PlayerToolbarBinding) bindingHolder.controls).backchannelButton;
                // The toolbar button and the overlay icon both follow backchannelOpen, so they
                // always match.
                imageButton.setSelected(videoPlayerFragment.backchannelOpen);
                BindingHolder bindingHolder2 = videoPlayerFragment.binding;
                bc.k_2.b(bindingHolder2);
                ((VideoPlayerControlsBinding) bindingHolder2.overlay).backchannelIcon.setSelected(videoPlayerFragment.backchannelOpen);
                return;
            case 1:
                PlayerCompanion playerCompanion = VideoPlayerFragment.Companion;
                kg.c_2 hostActivity = videoPlayerFragment.l();
                // The relay icon is changed only when the host is a VideoPlayerActivity; other
                // hosts are left alone.
                if (hostActivity instanceof VideoPlayerActivity) {
                    videoPlayerActivity = (VideoPlayerActivity) hostActivity;
                }
                if (videoPlayerActivity != null) {
                    videoPlayerActivity.setRelayIconVisible(true);
                    return;
                }
                return;
            default:
                PlayerCompanion playerCompanion2 = VideoPlayerFragment.Companion;
                kg.c_2 hostActivity2 = videoPlayerFragment.l();
                if (hostActivity2 instanceof VideoPlayerActivity) {
                    videoPlayerActivity = (VideoPlayerActivity) hostActivity2;
                }
                if (videoPlayerActivity != null) {
                    videoPlayerActivity.setRelayIconVisible(false);
                    return;
                }
                return;
        }
    }
}
