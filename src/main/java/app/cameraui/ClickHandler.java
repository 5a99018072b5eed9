/*
 * A single dialog click listener serves three dialogs, selected by the unit value given at
 * construction. Unit 0 sends a go-to-preset PTZ request for the camera in the first visible
 * player. Unit 1 sends a set-preset request for that camera. Any other unit handles a choice from
 * a list of identity providers on a cloud login form. The action and state fields hold a different
 * type for each unit, so callers must pair each unit with the matching objects, or the casts in
 * onClick fail.
 */
package app.cameraui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.camera.CameraDevice;
import app.camera.CameraItem;
import app.camera.CameraSource;
import kotlin.jvm.internal.Intrinsics;
import app.device.Device;
import app.devices.PtzCommandQueue;
import app.devices.PtzCommandSender;
import common.Logger;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import net.rendadex.mobile.model.IdentityProviderInfo;
import net.rendadex.mobile.model.IdentityProviderType;
import net.rendadex.mobile.ui.cloud.ClearErrorRunnable;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;
import net.rendadex.mobile.ui.player.CameraPlayerView;

public final class ClickHandler implements DialogInterface.OnClickListener {
    /**
     * For units 0 and 1 this is the EditText that holds the preset number; for any other unit it
     * is the List of IdentityProviderInfo that the dialog shows.
     */
    public final Object action;
    public final int unit;
    /**
     * For units 0 and 1 this is the VideoPlayerFragment; for any other unit it is the
     * CloudLoginForm.
     */
    public final Object state;

    public ClickHandler(int unit, Object action, Object state) {
        this.unit = unit;
        this.action = action;
        this.state = state;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        switch (this.unit) {
            case 0: {
                EditText editText = (EditText) this.action;
                VideoPlayerFragment fragment = (VideoPlayerFragment) this.state;
                // Text that does not parse as an integer, such as "3a", makes toIntOrNull return
                // null, and the click then does nothing.
                Number cell = StringsKt.toIntOrNull(editText.getText().toString());
                if (cell == null) break;
                int presetNumber = cell.intValue();
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                // layoutManager is a late-initialised property, so a click that arrives before it
                // is set throws instead of being ignored.
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                // The preset targets whichever item is first visible; with items 2 to 4 on screen,
                // it acts on item 2.
                View cameraView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                CameraPlayerView cameraPlayerView = cameraView instanceof CameraPlayerView ? (CameraPlayerView) cameraView : null;
                // If the view at that position is not a CameraPlayerView, or has no camera bound,
                // the click is dropped.
                if (cameraPlayerView == null) break;
                CameraSource camera = cameraPlayerView.getCamera();
                if (camera == null) break;
                // The code assumes the bound source is a CameraItem that is also a CameraDevice;
                // any other type throws ClassCastException.
                CameraItem cameraItem = (CameraItem) camera;
                Logger tag = CameraItem.TAG;
                CameraDevice cameraDevice = (CameraDevice) cameraItem;
                tag.getClass();
                PtzCommandSender deviceController = cameraItem.getController();
                String cameraId = cameraDevice.id;
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                // Starts from the device's base URL builder and appends the camera id, "ptz",
                // "gotopreset" and the number as path segments, so preset 3 on camera abc goes to
                // .../abc/ptz/gotopreset/3.
                HttpUrl.Builder it = deviceController.device.getRelayState();
                it.addPathSegments(cameraId + "/ptz/gotopreset/" + presetNumber);
                deviceController.submitRequest(it);
                break;
            }
            case 1: {
                EditText editText = (EditText) this.action;
                VideoPlayerFragment fragment = (VideoPlayerFragment) this.state;
                Number cell = StringsKt.toIntOrNull(editText.getText().toString());
                if (cell == null) break;
                int presetNumber = cell.intValue();
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                View cameraView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition());
                CameraPlayerView cameraPlayerView = cameraView instanceof CameraPlayerView ? (CameraPlayerView) cameraView : null;
                if (cameraPlayerView == null) break;
                CameraSource camera = cameraPlayerView.getCamera();
                if (camera == null) break;
                // The set-preset request reports its result through a PlayerCallbacks bound to the
                // fragment.
                PlayerCallbacks callbacks = new PlayerCallbacks(fragment, 4);
                CameraItem cameraItem = (CameraItem) camera;
                Logger tag = CameraItem.TAG;
                CameraDevice cameraDevice = (CameraDevice) cameraItem;
                tag.getClass();
                PtzCommandSender deviceController = cameraItem.getController();
                String cameraId = cameraDevice.id;
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                Device device = deviceController.device;
                HttpUrl.Builder requestBuilder = device.getRelayState();
                // Here the number is sent as a presetNumber query parameter, not as a path
                // segment, for example .../abc/ptz/setpreset?presetNumber=3.
                requestBuilder.addPathSegments(cameraId.concat("/ptz/setpreset"));
                requestBuilder.addQueryParameter("presetNumber", String.valueOf(presetNumber));
                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder.url(requestBuilder.build());
                // getAuthHeader returns a name/value pair; it is read twice, once for each half.
                httpRequestBuilder.header(device.getAuthHeader().getFirst(), device.getAuthHeader().getSecond());
                // OkHttp rejects a POST without a body, so an empty one is supplied; all the data
                // is in the URL.
                httpRequestBuilder.method("POST", RequestBody.create("", null));
                Request request = httpRequestBuilder.build();
                PtzCommandQueue.execute(deviceController, request, callbacks);
                break;
            }
            default: {
                List providers = (List) this.action;
                CloudLoginForm form = (CloudLoginForm) this.state;
                // The clicked index picks the provider, so this list must be in the same order as
                // the dialog's items.
                IdentityProviderInfo identityProvider = (IdentityProviderInfo) providers.get(index);
                // Choosing the default service provider only posts a runnable that clears the
                // form's error; any other provider opens its own dialog.
                if (identityProvider.getType() == IdentityProviderType.DEFAULT_SP) {
                    form.getHandler().post(new ClearErrorRunnable(form));
                } else {
                    form.showIdentityProviderDialog(identityProvider);
                }
                // Only this branch dismisses the dialog explicitly.
                dialog.dismiss();
            }
        }
    }
}
