package app.cameraui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.camera.CameraDevice;
import app.camera.CameraItem;
import app.camera.CameraSource;
import app.collect.Intrinsics;
import app.coroutines.Builders;
import app.coroutines.DispatcherDefaults;
import app.device.ConnectJob;
import app.device.Device;
import app.devices.DeviceController;
import app.http.ViewVisibilityUtils;
import app.net.RequestBody;
import app.net.RequestBuilder;
import app.regex.SqlExecutor;
import app.request.HttpRequest;
import app.scheduling.DefaultScheduler;
import app.scheduling.IoScheduler;
import app.scope.CoroutineScope;
import app.ui.ValueHolder;
import net.rendadex.mobile.model.IdentityProviderInfo;
import net.rendadex.mobile.model.IdentityProviderType;
import net.rendadex.mobile.ui.cloud.ClearErrorRunnable;
import net.rendadex.mobile.ui.cloud.CloudLoginForm;
import net.rendadex.mobile.ui.player.CameraPlayerView;

/**
 * Dialog click listener whose behaviour is picked by unit: 0 goes to a PTZ preset, 1 stores a
 * preset, any other value picks an identity provider.
 */
public final class ClickHandler implements DialogInterface.OnClickListener {
    public final Object action;
    public final int unit;
    public final Object state;

    /**
     * The meaning of action and state depends on unit; each branch casts them, so a mismatched
     * pair throws ClassCastException on click.
     */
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
                PlayerCompanion playerCompanion = VideoPlayerFragment.companion;
                // Text that does not parse as an int ends the click silently, with no request
                // sent.
                Number cell = SqlExecutor.toIntOrNull(editText.getText().toString());
                if (cell == null) break;
                int presetNumber = cell.intValue();
                VideoPlayerFragment.LOG.getClass();
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                // Acts on the camera view at the position L0 reports, so the preset goes to the
                // camera currently showing in the list.
                View cameraView = linearLayoutManager.q(linearLayoutManager.L0());
                CameraPlayerView cameraPlayerView = cameraView instanceof CameraPlayerView ? (CameraPlayerView) cameraView : null;
                if (cameraPlayerView == null) break;
                CameraSource camera = cameraPlayerView.getCamera$apexMobile_openeyeRelease();
                if (camera == null) break;
                CameraItem cameraItem = (CameraItem) camera;
                ValueHolder tag = CameraItem.TAG;
                CameraDevice cameraDevice = (CameraDevice) cameraItem;
                tag.getClass();
                DeviceController deviceController = cameraItem.getController();
                String cameraId = cameraDevice.id;
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                DeviceController.Companion.getClass();
                RequestBuilder it = deviceController.device.getRelayState();
                // Preset number goes in the path, e.g. camera "c1" with preset 4 gives
                // "c1/ptz/gotopreset/4".
                it.setPath(cameraId + "/ptz/gotopreset/" + presetNumber);
                deviceController.execute(it);
                break;
            }
            case 1: {
                EditText editText = (EditText) this.action;
                VideoPlayerFragment fragment = (VideoPlayerFragment) this.state;
                PlayerCompanion playerCompanion = VideoPlayerFragment.companion;
                Number cell = SqlExecutor.toIntOrNull(editText.getText().toString());
                if (cell == null) break;
                int presetNumber = cell.intValue();
                VideoPlayerFragment.LOG.getClass();
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                View cameraView = linearLayoutManager.q(linearLayoutManager.L0());
                CameraPlayerView cameraPlayerView = cameraView instanceof CameraPlayerView ? (CameraPlayerView) cameraView : null;
                if (cameraPlayerView == null) break;
                CameraSource camera = cameraPlayerView.getCamera$apexMobile_openeyeRelease();
                if (camera == null) break;
                // Created before the request so the launched job can report back to the fragment.
                PlayerCallback callbacks = new PlayerCallback(fragment, 4);
                CameraItem cameraItem = (CameraItem) camera;
                ValueHolder tag = CameraItem.TAG;
                CameraDevice cameraDevice = (CameraDevice) cameraItem;
                tag.getClass();
                DeviceController deviceController = cameraItem.getController();
                String cameraId = cameraDevice.id;
                Intrinsics.checkNotNullParameter(cameraId, "cameraId");
                DeviceController.Companion.getClass();
                Device device = deviceController.device;
                RequestBuilder requestBuilder = device.getRelayState();
                // Unlike goto, the preset number is sent as the presetNumber query parameter
                // rather than a path segment.
                requestBuilder.setPath(cameraId.concat("/ptz/setpreset"));
                requestBuilder.addParam("presetNumber", String.valueOf(presetNumber));
                androidx.lifecycle.b1_2 httpRequestBuilder = new androidx.lifecycle.b1_2();
                httpRequestBuilder.t = requestBuilder.build();
                ViewVisibilityUtils.applyHeaders(httpRequestBuilder, device.getHeaders());
                // Sent as POST with an empty body; the parameters travel in the URL.
                httpRequestBuilder.z("POST", RequestBody.create("", null));
                HttpRequest request = httpRequestBuilder.o();
                CoroutineScope scope = deviceController.scope;
                DefaultScheduler defaultScheduler = DispatcherDefaults.scheduler;
                // Runs on the IO scheduler within the controller's scope, so the network call
                // stays off the UI thread.
                Builders.launch(scope, IoScheduler.INSTANCE, null, new ConnectJob(request, deviceController, callbacks, null), 2);
                break;
            }
            default: {
                List providers = (List) this.action;
                CloudLoginForm form = (CloudLoginForm) this.state;
                ValueHolder logger = CloudLoginForm.logger;
                // index is the position in the dialog list and must line up with the providers
                // list order.
                IdentityProviderInfo identityProvider = (IdentityProviderInfo) providers.get(index);
                // The default provider only clears the form error, posted to the handler; the
                // others open their own dialog.
                if (identityProvider.type == IdentityProviderType.DEFAULT_SP) {
                    form.getHandler().post(new ClearErrorRunnable(form));
                } else {
                    form.showIdentityProviderDialog(identityProvider);
                }
                dialog.dismiss();
            }
        }
    }
}
