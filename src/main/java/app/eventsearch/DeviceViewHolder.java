/*
 * A view holder for one adapter row that keeps the row's label and sends clicks on both the row
 * and its checkbox to toggleSelection. toggleSelection changes isSelected on the adapter's
 * groupList entries and asks the adapter to redraw the affected rows. It then sets this row's
 * checkbox directly from its entry.
 */
package app.eventsearch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceItemBinding;
import model.DisplaySearchSource;
import model.DisplaySearchSourceCollection;

import java.util.Iterator;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final DeviceListAdapter adapter;

    public DeviceViewHolder(DeviceListAdapter adapter, View root) {
        super(root);

        this.adapter = adapter;

        DeviceItemBinding deviceItemBinding = DeviceItemBinding.bind(root);
        nameView = (TextView) deviceItemBinding.label;

        // The row listener (0) and the checkbox listener (1) both end in toggleSelection.
        root.setOnClickListener(new ItemClickListener(this, 0));

        deviceItemBinding = DeviceItemBinding.bind(root);
        deviceItemBinding.checkBox.setOnClickListener(new ItemClickListener(this, 1));
    }

    /**
     * An empty list has only the message row, so clicks there are ignored.
     */
    public final void toggleSelection() {
        if (adapter.groupList.displaySources.isEmpty()) {
            return;
        }

        // position 0 is the "select all" row
        if (getAdapterPosition() == 0) {
            // If any entry is unselected, every entry becomes selected. Otherwise every entry is
            // cleared. For example, 2 of 3 selected becomes all 3 selected.
            if (!adapter.groupList.allSelected()) {
                Iterator iterator = adapter.groupList.displaySources.iterator();

                while(iterator.hasNext()) {
                    ((DisplaySearchSource)iterator.next()).isSelected = true;
                }
            } else {
                Iterator iterator = adapter.groupList.displaySources.iterator();

                while(iterator.hasNext()) {
                    ((DisplaySearchSource)iterator.next()).isSelected = false;
                }
            }

            adapter.notifyDataSetChanged();
        } else {
            DisplaySearchSourceCollection collection = adapter.groupList;
            // If the holder has no adapter position (-1), the index is -2 and nothing is toggled.
            int index = this.getAdapterPosition() - 1;

            if (index >= 0) {
                if (index < collection.displaySources.size()) {
                    ((DisplaySearchSource)collection.displaySources.get(index)).isSelected = !((DisplaySearchSource)collection.displaySources.get(index)).isSelected;
                }
            } else {
                collection.getClass();
            }

            // Row 0 is redrawn so the "select all" box follows the change.
            adapter.notifyItemChanged(0);
        }

        CheckBox itemView = DeviceItemBinding.bind(this.itemView).checkBox;

        DisplaySearchSourceCollection sources = adapter.groupList;
        // For row 0 this index is -1, so the box is set unchecked here. The full redraw requested
        // above then rebinds that row from allSelected.
        int sourceIndex = this.getAdapterPosition() - 1;
        boolean checked = false;

        if (sourceIndex >= 0) {
            if (sourceIndex < sources.displaySources.size()) {
                checked = ((DisplaySearchSource)sources.displaySources.get(sourceIndex)).isSelected;
            }
        } else {
            sources.getClass();
        }

        itemView.setChecked(checked);
    }
}
