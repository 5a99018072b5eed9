package app.cameraui;

import android.content.Intent;
import android.view.View;

import app.eventsearch.EventSearchAdapter;
import app.eventsearch.EventSearchResultsFragment;
import app.eventsearch.SimpleViewHolder;
import app.background.SwitchingSuspendLambda;
import app.thumbnails.ThumbnailAdapter;
import model.EventRecord;
import net.rendadex.mobile.ui.player.ExportActivity;
import net.rendadex.mobile.ui.util.ValidatedEditText;

/**
 * One click listener shared by three screens; mode picks the branch and fixes the runtime types of
 * owner and callback, so a wrong pairing fails with ClassCastException on click.
 */
public final class ExportClickListener implements View.OnClickListener {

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
                t0.d1_2 callback = (t0.d1_2) this.callback;
                androidx.lifecycle.b1_2 exportBinding = owner.binding;
                if (exportBinding == null) {
                    bc.k_2.k("binding");
                    throw null;
                }
                // Both texts are copied into the activity before the job starts, so the job reads
                // what was typed at click time.
                owner.clipName = ((ValidatedEditText) exportBinding.v).getText().toString();
                androidx.lifecycle.b1_2 exportBinding2 = owner.binding;
                if (exportBinding2 == null) {
                    bc.k_2.k("binding");
                    throw null;
                }
                owner.publicNotes = ((ValidatedEditText) exportBinding2.w).getText().toString();
                // The callback is set to true right after the launch call returns, not when the
                // job finishes.
                ve.b0_2.w(owner.coroutineScope, null, null, new SwitchingSuspendLambda(owner,null, 16), 3);
                callback.setValue(Boolean.TRUE);
                return;
            }
            case 1: { // GridLayout picker selection
                GridLayoutPickerDialog owner = (GridLayoutPickerDialog) this.owner;
                GridLayoutType callback = (GridLayoutType) this.callback;
                // A missing listener still dismisses the dialog; the choice is then dropped.
                PlayerCallbacks listener = owner.listener;
                if (listener != null) {
                    listener.invoke(callback);
                }
                owner.W(false, false);
                return;
            }
            default: { // ThumbnailAdapter item click
                ThumbnailAdapter owner = (ThumbnailAdapter) this.owner;
                e5.d1_2 callback = (SimpleViewHolder) this.callback;
                // The owner's fragment must be an EventSearchResultsFragment or the cast throws.
                EventSearchResultsFragment fragment = (EventSearchResultsFragment) owner.fragment;
                int adapterPosition = callback.b();
                EventSearchAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    bc.k_2.k("eventListAdapter");
                    throw null;
                }
                int selectedPosition = adapter.selectedPosition;
                // The event comes from the adapter's selected position, not from the clicked
                // holder, whose position only picks the frame timestamp; an out-of-range selection
                // gives null and nothing is sent.
                EventRecord eventSearch = (EventRecord) nb.n_2.j0(adapter.results, selectedPosition);
                if (eventSearch != null) {
                    Intent intent = new Intent("SearchBroadcast")
                            .putExtra("SearchEvent", eventSearch)
                            .putExtra("EventSearchThumbnailTimestamp", EventSearchResultsFragment.getFrameTimestamp(eventSearch, adapterPosition));
                    bc.k_2.d(intent, "putExtra(...)");
                    // Sent as a local broadcast under the action SearchBroadcast; only receivers
                    // registered for that action see it.
                    x4.b_2.a(fragment.R()).b(intent);
                }
                return;
            }
        }
    }
}
