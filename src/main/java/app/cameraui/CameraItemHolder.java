/*
 * Holds one camera row and turns a tap on either the row or its check box into a toggle of that
 * camera in the adapter's shared selection list.
 */
package app.cameraui;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.camera.CameraSource;
import app.databinding.DeviceItemBinding;
import java.util.ArrayList;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CameraItemHolder extends RecyclerView.ViewHolder {
    public final CameraAdapter adapter;
    public final TextView nameView;

    public CameraItemHolder(CameraAdapter cameraAdapter, LinearLayout linearLayout) {
        super(linearLayout);
        Intrinsics.checkNotNullParameter(linearLayout, "itemView");
        this.adapter = cameraAdapter;
        TextView textView = (TextView) DeviceItemBinding.bind(linearLayout).label;
        this.nameView = textView;
        // The row and the check box both reach toggleSelection, so a tap anywhere on the row flips
        // the selection.
        linearLayout.setOnClickListener(new ItemClickListener(this, 0));
        CheckBox checkBox = DeviceItemBinding.bind(linearLayout).checkBox;
        checkBox.setOnClickListener(new ItemClickListener(this, 1));
    }

    /**
     * Uses the holder's adapter position as an index into the adapter's cameras. NO_POSITION (-1)
     * makes get throw IndexOutOfBoundsException.
     */
    public final void toggleSelection() {
        CheckBox checkBox = DeviceItemBinding.bind(this.itemView).checkBox;
        CameraAdapter cameraAdapter = this.adapter;
        CameraSource cameraSource = (CameraSource) cameraAdapter.cameras.get(getBindingAdapterPosition());
        ArrayList arrayList = cameraAdapter.currentCameras;
        boolean contains = arrayList.contains(cameraSource);
        if (contains) {
            // remove(Object) drops only the first equal entry, so a duplicated camera stays
            // selected after one toggle.
            arrayList.remove(cameraSource);
        } else {
            arrayList.add(cameraSource);
        }
        // Set from the state before the change: if the camera was contained it has just been
        // removed, so the box is unticked.
        checkBox.setChecked(!contains);
        cameraAdapter.listener.invoke(arrayList);
    }
}
