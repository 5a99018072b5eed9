/*
 * Runnable actions for VideoPlayerFragment, chosen by kind. Kind 0 copies the backchannel-open
 * flag onto both microphone buttons. Kind 1 shows the relay icon on the host VideoPlayerActivity
 * and any other kind hides it.
 */
package app.cameraui;

import android.widget.ImageButton;
import view.bindings.VideoPlayerFragmentBinding;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import view.bindings.VideoPlayerControlsBinding;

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
                // checkNotNull throws NullPointerException if binding is null when this runs, so
                // it must run while the fragment's view binding is set.
                VideoPlayerFragmentBinding bindingHolder = videoPlayerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                ImageButton imageButton = bindingHolder.videoPlayerActionsView.audioMicButton;
                imageButton.setSelected(videoPlayerFragment.backchannelOpen);
                VideoPlayerFragmentBinding bindingHolder2 = videoPlayerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder2);
                // The landscape controls' mic button gets the same selected state as the actions
                // bar's, so the two stay in step whichever layout is showing.
                bindingHolder2.playControlsView.landscapeAudioMicButton.setSelected(videoPlayerFragment.backchannelOpen);
                return;
            case 1:
                android.app.Activity hostActivity = videoPlayerFragment.getActivity();
                // getActivity may be null or another activity type, and in either case the relay
                // icon is left as it is.
                if (hostActivity instanceof VideoPlayerActivity) {
                    videoPlayerActivity = (VideoPlayerActivity) hostActivity;
                }
                if (videoPlayerActivity != null) {
                    videoPlayerActivity.setRelayIconVisible(true);
                    return;
                }
                return;
            default:
                android.app.Activity hostActivity2 = videoPlayerFragment.getActivity();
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
