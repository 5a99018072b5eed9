/*
 * Feeds a RecyclerView with one row per camera from the filter state, each row showing the
 * camera's name and a check box ticked when the camera is in the caller's selection list. The
 * adapter copies the camera list once at construction. It keeps the caller's selection list
 * itself, not a copy. CameraItemHolder adds and removes entries in that list on each tap and hands
 * the whole list to the listener.
 */
package app.cameraui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.camera.CameraSource;
import app.camera.CameraDevice;
import app.databinding.DeviceItemBinding;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import model.FilterState;
import net.rendadex.mobile.R;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CameraAdapter extends RecyclerView.Adapter {
    /**
     * CameraItemHolder calls this with the updated selection list after every toggle.
     */
    public final Function1 listener;
    public final ArrayList currentCameras;
    public List cameras;

    public CameraAdapter(FilterState filterState, ArrayList arrayList, Function1 dispatchingLambda) {
        Intrinsics.checkNotNullParameter(arrayList, "currentCameras");
        this.listener = dispatchingLambda;
        this.currentCameras = arrayList;
        // A snapshot: later changes to the filter state's camera list do not reach this adapter.
        this.cameras = new ArrayList(filterState.getCameras().cameras);
    }

    @Override
    public final int getItemCount() {
        return this.cameras.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LinearLayout root = (LinearLayout) DeviceItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_item, viewGroup, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return new CameraItemHolder(this, root);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView = ((CameraItemHolder) viewHolder).nameView;
        // getOrNull yields null for an out-of-range position, so such a row shows no name and the
        // box is ticked only if the selection list holds null.
        CameraSource cameraSource = (CameraSource) CollectionsKt.getOrNull(this.cameras, i);
        String str = null;
        if (cameraSource != null) {
            // Every CameraSource here must be a CameraDevice, or the cast throws
            // ClassCastException.
            str = ((CameraDevice) cameraSource).name;
        }
        textView.setText(str);
        ((CheckBox) DeviceItemBinding.bind(((CameraItemHolder) viewHolder).itemView).checkBox).setChecked(CollectionsKt.contains(this.currentCameras, cameraSource));
    }
}
