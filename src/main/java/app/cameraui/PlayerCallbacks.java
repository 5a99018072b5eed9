/*
 * Bundles single-argument callbacks for VideoPlayerFragment into one Function1, chosen by kind.
 * Each one casts its argument to the type it expects and returns Unit. The kinds handle an
 * arm-state update, a stream quality choice, a grid layout choice and an integer event. Any other
 * kind handles the success flag of a PTZ preset save by showing a toast.
 */
package app.cameraui;

import app.camera.StreamQuality;
import app.connect.ArmState;
import android.widget.Toast;
import net.rendadex.mobile.R;

public final class PlayerCallbacks implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerCallbacks(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                // The ArmState is only null-checked; whatever its value, the handler just reloads
                // theme colours.
                ArmState siteUpdate = (ArmState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(siteUpdate, "it");
                videoPlayerFragment.loadThemeColors();
                return unit;
            case 1:
                StreamQuality streamQuality = (StreamQuality) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamQuality, "it");
                videoPlayerFragment.setStreamQuality(streamQuality);
                return unit;
            case 2:
                GridLayoutType gridLayoutType = (GridLayoutType) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridLayoutType, "it");
                videoPlayerFragment.setGridLayout(gridLayoutType);
                return unit;
            case 3:
                ((Integer) obj).intValue();
                // The Integer above is only unboxed, which throws NullPointerException on null;
                // its value plays no part in the sync.
                videoPlayerFragment.syncPlayerPosition();
                return unit;
            default:
                // Unboxing a null Boolean throws NullPointerException, so callers must pass a
                // value.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i2;
                if (booleanValue) {
                    i2 = R.string.ptz_set_preset_success_message;
                } else {
                    i2 = R.string.ptz_set_preset_failure_message;
                }
                // Shows the message on the UI thread.
                final int message = i2;
                // requireActivity throws IllegalStateException if the fragment is detached now,
                // and requireContext does the same if it is detached when the posted toast runs.
                videoPlayerFragment.requireActivity().runOnUiThread(() -> Toast.makeText(videoPlayerFragment.requireContext(), message, Toast.LENGTH_SHORT).show());
                return unit;
        }
    }
}
