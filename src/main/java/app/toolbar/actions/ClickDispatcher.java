/*
 * Routes a view click to one of many unrelated handlers, picked by the index fixed at
 * construction: cases 0 to 13 each expect their own target type, and every other index runs the
 * search-options handler. The target is stored as Object and cast inside the chosen case, so
 * pairing an index with the wrong target type fails with a ClassCastException only when the view
 * is clicked. Most cases forward to a method on the target. Others build intents, dialogs or
 * coroutines from the target's fields, and the event-search case either broadcasts or scrolls
 * depending on how far the tapped row sits from the highlight.
 */
package app.toolbar.actions;

import app.arming.ArmingDialog;
import app.arming.ArmingFragment;

import app.task.SwitchSupplier;
import app.task.ToolbarBinding;

import lambdas.DispatchingLambda;

import app.background.SwitchingSuspendLambda;

import app.cameraui.CloudFragment;
import app.cameraui.ExportTimeState;
import app.cameraui.PickerOwnerFragment;

import app.connect.AlertCoroutine;
import app.connect.ArmState;
import app.connect.Site;

import app.dialogs.CloseableDialog;

import app.eventsearch.ComposeDatePickerDialog;
import app.eventsearch.DateTimeDialogHolder;
import app.eventsearch.EventSearchAdapter;
import app.eventsearch.EventSearchResultsFragment;
import app.eventsearch.SegmentedViewHolder;

import app.layout.EventSearchOptionsBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.p_2;

import app.util.d1_2;

import app.ui3.c_2;
import app.ui3.k_2;
import app.ui3.w_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import nb.n_2;

import net.rendadex.mobile.ui.about.AboutActivity;
import net.rendadex.mobile.ui.player.ExportActivity;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;
import net.rendadex.mobile.ui.search.SearchOptionsActivity;
import net.rendadex.mobile.ui.util.SegmentedControl;

import o4.j0_2;

import view.bindings.ExportOptionsBinding;
import view.bindings.SearchOptionsBinding;

import ve.b0_2;

import ye.l0_2;

import model.EventRecord;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click handler this instance performs
    public final int index;
    /**
     * Receiver of the click; its required type depends entirely on index, and nothing checks it
     * until onClick casts it.
     */
    public final Object target;

    /**
     * Both fields are final, so one instance always performs the same action on the same target.
     */
    public ClickDispatcher(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Defaults used only by case 13: itemView stays null and offset stays -1 when the tapped
        // row has no view holder in the list.
        View itemView = null;
        int offset = -1;
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                ((SwitchSupplier) target).a();
                return;
            case 1:
                p_2 picker = (p_2) target;
                picker.a0();
                throw null;
            case 2:
                c_2 clearTextDelegate = (c_2) target;
                EditText editText = clearTextDelegate.i;
                // Without an edit text the click does nothing at all, and p is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 3:
                k_2 endIconDelegate = (k_2) target;
                endIconDelegate.t();
                return;
            case 4:
                w_2 passwordDelegate = (w_2) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // Read before the transformation is swapped so the caret can be put back
                    // afterwards; getSelectionEnd gives -1 when there is no selection, hence the
                    // check before restoring.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // Toggle: text that is not currently masked gets the password transformation,
                    // and masked text is shown plainly by clearing the transformation.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.p();
                    return;
                }
                return;
            case 5:
                AboutActivity aboutActivity = (AboutActivity) target;
                // Opens the license agreement page in whichever activity handles a VIEW intent for
                // that address.
                aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.vendor.example/licenseagreements")));
                return;
            case 6:
                ArmingFragment armingFragment = (ArmingFragment) target;
                Site site = armingFragment.site;
                ArmingFragment.LOG.getClass();
                ToolbarBinding toolbarBinding = armingFragment.binding;
                bc.k_2.b(toolbarBinding);
                ((FrameLayout) toolbarBinding.progressOverlay).setVisibility(0);
                DispatchingLambda dispatchingLambda = new DispatchingLambda(armingFragment, 15);
                // Requests the opposite of the site's current state: ARMED leads to DISARMED, and
                // any other current state, DISARMED included, leads to ARMED.
                ArmState currentState = site.armState;
                ArmState targetState = ArmState.ARMED;
                if (currentState == targetState) {
                    targetState = ArmState.DISARMED;
                }
                // Launched in the site's own scope, carrying the requested state and the fragment
                // callback built above.
                b0_2.w(site.scope, null, null, new AlertCoroutine(site, targetState, dispatchingLambda, null), 3);
                return;
            case 7:
                ArmingDialog armingDialog = (ArmingDialog) target;
                armingDialog.b0();
                return;
            case 8:
                CloseableDialog closeableDialog = (CloseableDialog) target;
                closeableDialog.b0();
                return;
            case 9:
                PickerOwnerFragment pickerOwnerFragment = (PickerOwnerFragment) target;
                // The fragment's current date is handed to the dialog as its starting value under
                // the initial_date argument.
                long selectedDate = pickerOwnerFragment.selectedDate;
                DispatchingLambda dispatchingLambda2 = new DispatchingLambda(pickerOwnerFragment, 18);
                ComposeDatePickerDialog dialog = new ComposeDatePickerDialog();
                // The callback and the arguments are both set before Z is called with the manager
                // from m() and the dialog's tag.
                dialog.onDateSelected = dispatchingLambda2;
                Bundle bundle = new Bundle();
                bundle.putLong("initial_date", selectedDate);
                dialog.U(bundle);
                dialog.Z(pickerOwnerFragment.m(), "ComposeDatePickerDialog");
                return;
            case 10:
                ExportOptionsActivity exportOptionsActivity = (ExportOptionsActivity) target;
                ExportTimeState exportTimeState = (ExportTimeState) ((l0_2) exportOptionsActivity.getViewModel().timeState.s).getValue();
                long startTime = exportTimeState.startTime;
                long duration = exportTimeState.duration;
                // toSeconds truncates, so a value of 90,500 ms coming from c becomes 90, which is
                // then narrowed to int for the duration extra.
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(te.a_2.c(duration));
                ExportOptionsBinding exportBinding = exportOptionsActivity.binding;
                // The binding, and below it the camera list, must be set before this click; if
                // either is null, k is called with the field name and null is thrown.
                if (exportBinding == null) {
                    bc.k_2.k("binding");
                    throw null;
                }
                int progress = exportBinding.qualitySlider.getProgress();
                boolean audioEnabled = exportBinding.audioSwitch.isChecked();
                // The start time is passed through unchanged, while the duration extra is in whole
                // seconds.
                Intent intent = new Intent(exportOptionsActivity, ExportActivity.class).putExtra("timestamp", startTime).putExtra("duration", seconds);
                ArrayList arrayList = exportOptionsActivity.currentlySelectedCameras;
                if (arrayList == null) {
                    bc.k_2.k("currentlySelectedCameras");
                    throw null;
                }
                Intent withCameras = intent.putExtra("cameras", arrayList).putExtra("quality", progress);
                // Mobile-compatible wins over high quality if both report checked; with neither
                // checked the type stays Original.
                String videoType = "Original";
                if (exportBinding.mobileCompatibleOption.isChecked()) {
                    videoType = "MobileCompatible";
                } else if (exportBinding.highQualityOption.isChecked()) {
                    videoType = "HighQuality";
                }
                Intent exportIntent = withCameras.putExtra("videoType", videoType).putExtra("audio", audioEnabled);
                bc.k_2.d(exportIntent, "putExtra(...)");
                // 1620 is the request code this activity receives back with the export's result.
                exportOptionsActivity.startActivityForResult(exportIntent, 1620);
                return;
            case 11:
                o4.l0_2 fragmentManager = ((CloudFragment) target).p();
                fragmentManager.y(new j0_2(fragmentManager, -1, 0), false);
                return;
            case 12:
                DateTimeDialogHolder dateTimeDialogHolder = (DateTimeDialogHolder) target;
                dateTimeDialogHolder.W(false, false);
                return;
            case 13:
                SegmentedViewHolder segmentedViewHolder = (SegmentedViewHolder) target;
                EventSearchAdapter eventSearchAdapter = segmentedViewHolder.adapter;
                // The looked-up result is null-checked, so a position with no matching result ends
                // the click without any action.
                EventRecord eventRecord = (EventRecord) n_2.j0(eventSearchAdapter.results, segmentedViewHolder.b());
                if (eventRecord != null) {
                    eventRecord.toString();
                    EventSearchAdapter.logger.getClass();
                    EventSearchResultsFragment eventSearchResultsFragment = eventSearchAdapter.listener;
                    int position = segmentedViewHolder.b();
                    eventSearchResultsFragment.getClass();
                    EventSearchOptionsBinding binding = eventSearchResultsFragment.binding;
                    if (binding != null) {
                        // The offset is measured only when the row's holder is found in the list;
                        // otherwise it stays -1 and is compared as is.
                        d1_2 holder = ((RecyclerView) binding.resultsList).H(position);
                        if (holder != null) {
                            itemView = holder.a;
                        }
                    }
                    if (itemView != null) {
                        offset = eventSearchResultsFragment.computeCenterOffset(itemView);
                    }
                    // A row within 10 of the highlight offset counts as selected and is broadcast
                    // locally; e.g. offset 105 with highlight 100 broadcasts, while offset 250
                    // with highlight 100 goes on to pass a gap of 150 to the list below.
                    if (Math.abs(offset - eventSearchResultsFragment.getHighlightOffset()) < 10) {
                        EventSearchResultsFragment.LOG.getClass();
                        Intent searchIntent = new Intent("SearchBroadcast").putExtra("SearchEvent", eventRecord);
                        bc.k_2.d(searchIntent, "putExtra(...)");
                        x4.b_2.a(eventSearchResultsFragment.R()).b(searchIntent);
                        return;
                    }
                    EventSearchResultsFragment.LOG.getClass();
                    EventSearchOptionsBinding binding2 = eventSearchResultsFragment.binding;
                    if (binding2 != null) {
                        ((RecyclerView) binding2.resultsList).j0(0, offset - eventSearchResultsFragment.getHighlightOffset(), false);
                        return;
                    }
                    return;
                }
                return;
            default:
                SearchOptionsActivity searchOptionsActivity = (SearchOptionsActivity) target;
                SearchOptionsBinding searchBinding = searchOptionsActivity.binding;
                if (searchBinding == null) {
                    bc.k_2.k("binding");
                    throw null;
                }
                // Mode 1 starts the suspend work in the scope from u0_2.f, mode 0 broadcasts the
                // chosen date-time and closes the screen, and any other index does nothing.
                int selectedIndex = ((SegmentedControl) searchBinding.modeControl).getSelectedIndex();
                if (selectedIndex == 1) {
                    b0_2.w(u0_2.f(searchOptionsActivity), null, null, new SwitchingSuspendLambda(searchOptionsActivity, null, 21), 3);
                    return;
                } else if (selectedIndex == 0) {
                    Intent dateIntent = new Intent("SearchBroadcast").putExtra("DateTimeSelected", searchOptionsActivity.dateTimeFragment.getSelectedDateTime());
                    bc.k_2.d(dateIntent, "putExtra(...)");
                    // The broadcast is sent before finish, so receivers get the selection as the
                    // activity closes.
                    x4.b_2.a(searchOptionsActivity).b(dateIntent);
                    searchOptionsActivity.finish();
                    return;
                } else {
                    return;
                }
        }
    }
}
