/*
 * Handles the video player's buttons for VideoPlayerFragment, with one kind per button or per
 * group of buttons that share an action. The cases open the grid-layout, date-time, arm/disarm and
 * PTZ preset dialogs. Others toggle audio and PTZ mode, send a PTZ go-home request or return to
 * live view. Two pass the visible cameras to the export screen or to CloudFragment. Each case that
 * reads the fragment's layoutManager throws through Kotlin's uninitialized-property check when it
 * was never set.
 */
package app.cameraui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import armdisarm.ui.ArmDisarmConfirmationFragment;
import app.devices.PtzCommandSender;
import view.bindings.VideoPlayerFragmentBinding;
import app.camera.CameraDevice;
import app.camera.CameraSource;
import kotlin.collections.CollectionsKt;
import androidx.fragment.app.FragmentManager;
import app.connect.Site;
import androidx.fragment.app.FragmentTransaction;
import okhttp3.HttpUrl;
import app.eventsearch.DateTimeDialogHolder;
import app.relay.ScopeEntry;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.player.CameraPlayerView;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerFragment fragment;

    public PlayerClickListener(VideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = videoPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // Set only by cases 7 and 8, and only when the first visible row is a CameraPlayerView;
        // otherwise it stays null.
        CameraPlayerView cameraPlayerView = null;
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        switch (i) {
            // Kinds 0 and 1 share an action, as do 5 and 6, and 13 with any other kind.
            case 0:
                videoPlayerFragment.showGridLayoutDialog();
                return;
            case 1:
                videoPlayerFragment.showGridLayoutDialog();
                return;
            case 2:
                videoPlayerFragment.onSearchClick();
                return;
            case 3:
                DateTimeDialogHolder dateTimeDialogHolder = new DateTimeDialogHolder();
                Bundle bundle = new Bundle();
                // The picker opens at the current playback time, without seconds, and reports back
                // to the fragment, which is set as its listener.
                bundle.putLong("InitialTime", videoPlayerFragment.playbackTime);
                bundle.putBoolean("IncludeSeconds", false);
                dateTimeDialogHolder.setArguments(bundle);
                dateTimeDialogHolder.listener = videoPlayerFragment;
                FragmentManager fragmentManager = videoPlayerFragment.getParentFragmentManager();
                if (fragmentManager != null) {
                    dateTimeDialogHolder.show(fragmentManager, "date_time_picker");
                    return;
                }
                return;
            case 4:
                // Only a Site can be armed or disarmed; for any other camera item this button does
                // nothing.
                if (videoPlayerFragment.getCameraItem() instanceof Site) {
                    Site site = (Site) videoPlayerFragment.getCameraItem();
                    ArmDisarmConfirmationFragment armDisarmDialog = new ArmDisarmConfirmationFragment(videoPlayerFragment.requireContext(), site);
                    // The listener is registered before the dialog shows and is bound to the
                    // fragment's lifecycle. On the result it runs PlayerActions kind 4, which
                    // reloads theme colours.
                    videoPlayerFragment.getParentFragmentManager().setFragmentResultListener("armDisarmToggleKey", videoPlayerFragment, (key, result) -> new PlayerActions(videoPlayerFragment, 4).invoke());
                    armDisarmDialog.show(videoPlayerFragment.getParentFragmentManager(), "ArmDisarmConfirmation");
                    return;
                }
                return;
            case 5:
                // XOR with true negates the flag, so each tap flips audio between on and off.
                videoPlayerFragment.setAudioPlayback2(true ^ videoPlayerFragment.audioPlaybackEnabled);
                return;
            case 6:
                videoPlayerFragment.setAudioPlayback2(true ^ videoPlayerFragment.audioPlaybackEnabled);
                return;
            case 7:
                // Sends the go-home command only when the first visible row is a CameraPlayerView
                // with a camera; otherwise nothing is sent.
                LinearLayoutManager linearLayoutManager = videoPlayerFragment.layoutManager;
                if (linearLayoutManager != null) {
                    View firstView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                    if (firstView instanceof CameraPlayerView) {
                        cameraPlayerView = (CameraPlayerView) firstView;
                    }
                    if (cameraPlayerView != null) {
                        CameraSource currentCamera = cameraPlayerView.getCamera();
                        if (currentCamera != null) {
                            // The camera must be a CameraDevice, or the cast throws
                            // ClassCastException.
                            CameraDevice baseCamera = (CameraDevice) currentCamera;
                            CameraDevice remoteCamera = baseCamera;
                            PtzCommandSender api = baseCamera.getController();
                            String cameraId = remoteCamera.id;
                            api.getClass();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                            HttpUrl.Builder urlBuilder = api.device.getRelayState();
                            // addPathSegments splits on slashes, so for id "12" the segments 12,
                            // ptz and gotohome are appended to the device's builder.
                            urlBuilder.addPathSegments(cameraId.concat("/ptz/gotohome"));
                            api.submitRequest(urlBuilder);
                        }
                    }
                    return;
                }
                // Reached only when layoutManager was never set;
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it never runs.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            case 8:
                // Builds a preset-number dialog. Go uses ClickHandler 0 and the optional Set
                // button uses ClickHandler 1, and both read the same EditText.
                EditText editText = new EditText(videoPlayerFragment.getActivity());
                // Digits only; the length filter caps the preset at 4 characters.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                editText.setGravity(Gravity.CENTER_HORIZONTAL);
                editText.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(4)});
                AlertDialog.Builder position = new AlertDialog.Builder(videoPlayerFragment.getActivity()).setTitle(videoPlayerFragment.getString(R.string.video_player_ptz_preset)).setView(editText).setNegativeButton(videoPlayerFragment.getString(R.string.cancel), null).setPositiveButton(videoPlayerFragment.getString(R.string.video_player_ptz_go), new ClickHandler(0, editText, videoPlayerFragment));
                LinearLayoutManager linearLayoutManager2 = videoPlayerFragment.layoutManager;
                if (linearLayoutManager2 != null) {
                    View firstView2 = linearLayoutManager2.findViewByPosition(linearLayoutManager2.findFirstVisibleItemPosition());
                    if (firstView2 instanceof CameraPlayerView) {
                        cameraPlayerView = (CameraPlayerView) firstView2;
                    }
                    // Short-circuit order matters: the cast and the permission lookup run only
                    // after both null checks pass. A missing view or camera also leaves Set
                    // offered.
                    CameraSource presetCamera;
                    CameraDevice presetTarget;
                    // The set button is offered unless the visible camera lacks the preset permission.
                    if (cameraPlayerView == null || (presetCamera = cameraPlayerView.getCamera()) == null || (presetTarget = (CameraDevice) presetCamera).device.getUserPermissions().hasPermission("SetPtzPresets", presetTarget.id)) {
                        position.setNeutralButton(videoPlayerFragment.getString(R.string.video_player_ptz_set), new ClickHandler(1, editText, videoPlayerFragment));
                    }
                    AlertDialog create = position.create();
                    // Both the show listener and the text watcher take the created dialog, which
                    // exists only after create(), so they are attached between create and show.
                    create.setOnShowListener(new AlertDialogShowListener());
                    editText.addTextChangedListener(new PresetTextWatcher(create));
                    Window window = create.getWindow();
                    if (window != null) {
                        // Shows the soft keyboard as soon as the dialog opens.
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    }
                    create.show();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            case 9:
                videoPlayerFragment.getClass();
                // -1 marks no search event; case 11 resets it the same way before exporting.
                videoPlayerFragment.searchEventTime = -1L;
                videoPlayerFragment.setStreamMode(StreamMode.StreamModeLive);
                videoPlayerFragment.syncPlayerPosition();
                VideoPlayerFragmentBinding bindingHolder = videoPlayerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder);
                // Returning to live view hides the export button.
                bindingHolder.videoPlayerActionsView.exportButton.setVisibility(View.GONE);
                return;
            case 10:
                VideoPlayerFragmentBinding bindingHolder2 = videoPlayerFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHolder2);
                // PTZ mode is toggled from the button's selected state, not from a stored flag.
                videoPlayerFragment.setPtzMode(true ^ bindingHolder2.videoPlayerActionsView.ptzToggleButton.isSelected());
                return;
            case 11:
                if (videoPlayerFragment.getCameraItem() instanceof Site) {
                    videoPlayerFragment.searchEventTime = -1L;
                    LinearLayoutManager linearLayoutManager3 = videoPlayerFragment.layoutManager;
                    if (linearLayoutManager3 != null) {
                        // The layout manager supplies the first and last visible positions, and
                        // getCamerasInRange turns them into the list sent as the "cameras" extra,
                        // which ExportExtrasProvider reads back.
                        int firstPosition = linearLayoutManager3.findFirstVisibleItemPosition();
                        LinearLayoutManager linearLayoutManager4 = videoPlayerFragment.layoutManager;
                        if (linearLayoutManager4 != null) {
                            int lastPosition = linearLayoutManager4.findLastVisibleItemPosition();
                            ArrayList visibleCameras = videoPlayerFragment.getGridAdapter().getCamerasInRange(firstPosition, lastPosition);
                            // canExportAudio is always true from this button; ExportExtrasProvider
                            // throws if it is missing.
                            Intent putExtra = new Intent(videoPlayerFragment.getActivity(), ExportOptionsActivity.class).putExtra("timestamp", videoPlayerFragment.playbackTime).putExtra("cameras", visibleCameras).putExtra("canExportAudio", true);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                            videoPlayerFragment.startActivity(putExtra);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                return;
            case 12:
                if (!(videoPlayerFragment.getCameraItem() instanceof Site)) {
                    return;
                }
                LinearLayoutManager linearLayoutManager5 = videoPlayerFragment.layoutManager;
                if (linearLayoutManager5 != null) {
                    int firstPosition2 = linearLayoutManager5.findFirstVisibleItemPosition();
                    LinearLayoutManager linearLayoutManager6 = videoPlayerFragment.layoutManager;
                    if (linearLayoutManager6 != null) {
                        int lastPosition2 = linearLayoutManager6.findLastVisibleItemPosition();
                        ArrayList visibleCameras2 = videoPlayerFragment.getGridAdapter().getCamerasInRange(firstPosition2, lastPosition2);
                        ArrayList arrayList = new ArrayList();
                        Iterator<CameraSource> it = visibleCameras2.iterator();
                        while (it.hasNext()) {
                            CameraSource camera = it.next();
                            // Ids of the visible cameras, in grid order; each visible camera must
                            // be a CameraDevice for the cast.
                            arrayList.add(((CameraDevice) camera).id);
                        }
                        Iterable<ScopeEntry> entries = CollectionsKt.toList(((Site) videoPlayerFragment.getCameraItem()).relays.items);
                        ArrayList arrayList2 = new ArrayList();
                        ArrayList arrayList3 = new ArrayList();
                        // Entries of the visible cameras go first, in the cameras' order.
                        for (ScopeEntry scopeEntry : entries) {
                            String cameraId2 = scopeEntry.cameraId;
                            // An entry with no camera id never counts as visible.
                            if (cameraId2 != null && arrayList.contains(cameraId2)) {
                                arrayList2.add(scopeEntry);
                            } else {
                                arrayList3.add(scopeEntry);
                            }
                        }
                        // Groups the matching entries by camera id, keeping each camera's entries
                        // in relay order.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        for (Object obj : arrayList2) {
                            String str = ((ScopeEntry) obj).cameraId;
                            Object obj2 = linkedHashMap.get(str);
                            if (obj2 == null) {
                                obj2 = new ArrayList();
                                linkedHashMap.put(str, obj2);
                            }
                            ((List) obj2).add(obj);
                        }
                        ArrayList arrayList4 = new ArrayList();
                        Iterator<String> it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            // Walking the visible ids rather than the map sets the group order. A
                            // visible camera with no entries adds nothing, and a repeated id would
                            // add its group twice.
                            List list2 = (List) linkedHashMap.get(it2.next());
                            if (list2 == null) {
                                list2 = CollectionsKt.emptyList();
                            }
                            CollectionsKt.addAll(arrayList4, list2);
                        }
                        // Entries matching no visible camera come first, in relay order, followed
                        // by the visible ones grouped per camera. Example: visible ids [B, A] and
                        // entries a1(A), x(none), b1(B), a2(A), y(C) give x, y, b1, a1, a2.
                        ArrayList orderedEntries = new ArrayList(CollectionsKt.plus(arrayList3, arrayList4));
                        CloudFragment cloudFragment = new CloudFragment();
                        cloudFragment.site = (Site) videoPlayerFragment.getCameraItem();
                        cloudFragment.scopeEntries = orderedEntries;
                        FragmentManager activityFragmentManager = videoPlayerFragment.requireActivity().getSupportFragmentManager();
                        activityFragmentManager.getClass();
                        FragmentTransaction transaction = activityFragmentManager.beginTransaction();
                        // Enter slides in from the bottom and pop-exit slides out downward; exit
                        // and pop-enter are 0, meaning no animation.
                        transaction.setCustomAnimations(R.animator.slide_in_up, 0, 0, R.animator.slide_out_down);
                        transaction.replace(R.id.video_player_fragment_container, cloudFragment, null);
                        // Added to the back stack so Back pops CloudFragment and returns to the
                        // player.
                        transaction.addToBackStack(null);
                        transaction.commit();
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                throw null;
            case 13:
                videoPlayerFragment.onMenuClick();
                return;
            default:
                videoPlayerFragment.onMenuClick();
                return;
        }
    }
}
