/*
 * Sends a click to one of three handlers chosen by mode, casting the untyped owner and callback
 * fields to the types that handler expects. Mode 0 copies the clip name and notes text into the
 * ExportActivity, starts its export and sets a Compose state to true. Mode 1 hands the chosen grid
 * layout to a picker dialog's listener and then dismisses the dialog. Any other mode broadcasts
 * the selected search event along with the clicked thumbnail's frame timestamp.
 */
package app.cameraui;

import android.content.Intent;
import android.view.View;

import app.eventsearch.EventSearchAdapter;
import app.eventsearch.EventSearchResultsFragment;
import app.eventsearch.SimpleViewHolder;
import androidx.compose.runtime.MutableState;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import view.bindings.ExportBinding;
import app.thumbnails.ThumbnailAdapter;
import model.EventRecord;
import net.rendadex.mobile.ui.player.ExportActivity;

public final class ExportClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; owner and callback must match the types that branch casts to,
     * or onClick throws ClassCastException.
     */
    public final int mode;
    public final Object owner;
    public final Object callback;

    public ExportClickListener(int mode, Object owner, Object callback) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: { // ExportActivity: store the entered texts and launch the job
                ExportActivity owner = (ExportActivity) this.owner;
                MutableState callback = (MutableState) this.callback;
                ExportBinding exportBinding = owner.binding;
                // The binding is checked before each read; if a click arrives before it is set,
                // Kotlin's uninitialized-property exception is thrown and nothing is stored.
                if (exportBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                owner.setClipName(exportBinding.clipName.getText().toString());
                ExportBinding exportBinding2 = owner.binding;
                if (exportBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                owner.setPublicNotes(exportBinding2.publicNotes.getText().toString());
                // Both setters run before export(), and the state is set to TRUE only after
                // export() returns without throwing.
                owner.export();
                callback.setValue(Boolean.TRUE);
                return;
            }
            case 1: { // GridLayout picker selection
                GridLayoutPickerDialog owner = (GridLayoutPickerDialog) this.owner;
                GridLayoutType callback = (GridLayoutType) this.callback;
                Function1 listener = owner.getListener();
                // A null listener is skipped, but the dialog is still dismissed.
                if (listener != null) {
                    listener.invoke(callback);
                }
                owner.dismiss();
                return;
            }
            default: { // ThumbnailAdapter item click
                ThumbnailAdapter owner = (ThumbnailAdapter) this.owner;
                RecyclerView.ViewHolder callback = (SimpleViewHolder) this.callback;
                EventSearchResultsFragment fragment = (EventSearchResultsFragment) owner.fragment;
                // The clicked thumbnail's position only picks the frame timestamp; the event
                // itself comes from the event list's selected position.
                int adapterPosition = callback.getAdapterPosition();
                EventSearchAdapter adapter = fragment.eventListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventListAdapter");
                    throw null;
                }
                int selectedPosition = adapter.selectedPosition;
                // elementAtOrNull returns null when selectedPosition is out of range, for example
                // -1 or a value at or past the size of results; in that case no broadcast is sent.
                EventRecord eventSearch = (EventRecord) CollectionsKt.elementAtOrNull(adapter.results, selectedPosition);
                if (eventSearch != null) {
                    Intent intent = new Intent("SearchBroadcast")
                            .putExtra("SearchEvent", eventSearch)
                            .putExtra("EventSearchThumbnailTimestamp", EventSearchResultsFragment.getFrameTimestamp(eventSearch, adapterPosition));
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    // LocalBroadcastManager delivers only to receivers registered in this app
                    // process for the "SearchBroadcast" action.
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent);
                }
                return;
            }
        }
    }
}
