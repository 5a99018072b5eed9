/*
 * Handles two kinds of click on the event search options screen, chosen by variant. Variant 0
 * opens a date and time picker that starts at the fragment's current dateTime and reports the
 * chosen time back to the fragment. Any other variant lists the search type segments in a dialog,
 * so one can be chosen by tapping its label. Each instance is bound to one fragment and one
 * variant when it is built, and it reads the fragment's state only at click time.
 */
package app.eventsearch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import app.viewbinding.EventSearchOptionsBinding;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;

import net.rendadex.mobile.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * 0 selects the date and time picker; every other value selects the search type list.
     */
    public final int variant;
    public final EventSearchOptionsFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                EventSearchOptionsFragment eventSearchOptionsFragment = this.fragment;
                DateTimeDialogHolder dateTimePickerDialog = new DateTimeDialogHolder();
                Bundle bundle = new Bundle();
                // The picker opens at the fragment's current dateTime and has no seconds field.
                bundle.putLong("InitialTime", eventSearchOptionsFragment.dateTime);
                bundle.putBoolean("IncludeSeconds", false);
                dateTimePickerDialog.setArguments(bundle);
                // The fragment receives the chosen time, so the picker needs no other link back to
                // it.
                dateTimePickerDialog.listener = eventSearchOptionsFragment;
                FragmentManager fragmentManager = eventSearchOptionsFragment.getFragmentManager();
                // When the fragment has no manager, the click does nothing and no picker is shown.
                if (fragmentManager != null) {
                    dateTimePickerDialog.show(fragmentManager, "date_time_picker");
                    return;
                }
                return;
            default:
                EventSearchOptionsFragment eventSearchOptionsFragment2 = this.fragment;
                EventSearchOptionsBinding eventSearchOptionsBinding = eventSearchOptionsFragment2.binding;
                // Throws if the fragment's binding has been cleared, so this branch needs the view
                // to still exist.
                Intrinsics.checkNotNull(eventSearchOptionsBinding);
                Iterable segments = eventSearchOptionsBinding.eventSearchTypeControl.getSegments();
                // The list is presized to the segment count when segments is a collection, and to
                // 10 otherwise.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
                Iterator it = segments.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Button) it.next()).getText());
                }
                CharSequence[] charSequenceArr = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
                // The dialog items appear in segment order, so the index passed to the item
                // callback is the index of the matching segment; tapping the second label selects
                // segment 1.
                new AlertDialog.Builder(new ContextThemeWrapper(eventSearchOptionsFragment2.requireContext(), R.style.DarkAlertDialog))
                        .setItems(charSequenceArr, (dialog, which) -> {
                            // DialogClickListener's search case: the picked item selects its segment.
                            eventSearchOptionsBinding.eventSearchTypeControl.selectSegment(null, which);
                            dialog.dismiss();
                        }).show();
                return;
        }
    }

    public ClickHandler(EventSearchOptionsFragment eventSearchOptionsFragment, int i) {
        this.variant = i;
        this.fragment = eventSearchOptionsFragment;
    }
}
