/*
 * Forwards clicks on a device row (caseIndex 0) or its checkbox (caseIndex 1) to the holder's
 * toggleSelection.
 */
package app.eventsearch;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
	public final int caseIndex;

	public final DeviceViewHolder holder;

	public ItemClickListener(DeviceViewHolder deviceViewHolder, int i) {
		caseIndex = i;
		holder = deviceViewHolder;
	}

	@Override
	public final void onClick(View view) {
		if (caseIndex != 0) {
			holder.toggleSelection();
		} else {
			holder.toggleSelection();
		}
	}
}
