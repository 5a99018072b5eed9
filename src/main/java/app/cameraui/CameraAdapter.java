package app.cameraui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.camera.CameraSource;
import app.camera.RemoteCamera;
import app.databinding.DeviceItemBinding;
import lambdas.DispatchingLambda;
import java.util.ArrayList;
import java.util.List;
import model.FilterState;
import net.rendadex.mobile.R;

/**
 * Lists the cameras from the repository and marks those in currentCameras as checked.
 */
public final class CameraAdapter extends e5.d0_2 {
    public final DispatchingLambda listener;
    /**
     * The adapter and its holders change this list directly, and it is passed back to the
     * listener.
     */
    public final ArrayList currentCameras;
    public List cameras;

    public CameraAdapter(FilterState filterState, ArrayList arrayList, DispatchingLambda dispatchingLambda) {
        // The selection list must not be null; it is shared, not copied.
        bc.k_2.e(arrayList, "currentCameras");
        this.listener = dispatchingLambda;
        this.currentCameras = arrayList;
        this.cameras = filterState.getCameraRepository().getCameras();
    }

    @Override
    public final int a() {
        return this.cameras.size();
    }

    @Override
    public final e5.d1_2 h(ViewGroup viewGroup, int i) {
        LinearLayout root = (LinearLayout) DeviceItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_item, viewGroup, false)).root;
        bc.k_2.d(root, "getRoot(...)");
        return new CameraItemHolder(this, root);
    }

    @Override
    public final void g(e5.d1_2 viewHolder, int i) {
        TextView textView = ((CameraItemHolder) viewHolder).nameView;
        // A position beyond the list yields null, so the row shows no name and stays unchecked.
        CameraSource cameraSource = (CameraSource) nb.n_2.o0(i, this.cameras);
        String str = null;
        if (cameraSource != null) {
            str = ((RemoteCamera) cameraSource).name;
        }
        textView.setText(str);
        ((CheckBox) DeviceItemBinding.bind(((CameraItemHolder) viewHolder).a).activeCheckBox).setChecked(nb.n_2.f0(this.currentCameras, cameraSource));
    }
}
