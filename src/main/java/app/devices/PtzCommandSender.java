package app.devices;

import androidx.lifecycle.HttpRequestBuilder;

import com.google.android.gms.internal.measurement.CoroutineUtils;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.rendadex.mobile.net.HttpClientFactory;

import app.collect.Intrinsics;

import app.collections.ScopeHolder;

import app.device.ConnectJob;
import app.device.Device;

import app.http.EventCallback;
import app.http.HttpClient;
import app.http.RequestBodies;
import app.http.RequestBuilder;

import app.ui.ValueHolder;

import app.dispatch.CoroutineDispatcher;
import app.dispatch.CoroutineDispatchers;

import app.view.ViewVisibilityUtils;

import app.pickers.DateTimePickerDialog;

import app.async.AppMeasurementRuntime;
import app.async.Coroutines;
import app.async.Dispatchers;

import app.channels.Channel;

import app.bindings.DateTimeLayoutBinding;

public final class PtzCommandSender {
    public static final ValueHolder LOGGER = new ValueHolder(PtzCommandSender.class.getSimpleName(), 0);
    public final HttpClient client;
    public final Channel channel;
    public final Device device;
    public AppMeasurementRuntime job;
    public final ScopeHolder scope;

    public PtzCommandSender(Device device) {
        HttpClientFactory factory = HttpClientFactory.INSTANCE;
        HttpClient httpClient = HttpClientFactory.clientForHost(device.getDeviceUrl());
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.client = httpClient;
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        this.scope = Coroutines.scopeOf(CoroutineUtils.plus(Coroutines.supervisorJob(), CoroutineDispatchers.IO));
        this.channel = DateTimePickerDialog.createChannel(-1, 6, null);
    }

    public final boolean sendCommand(PtzCommand cmd) {
        CommandType commandType = cmd.commandType;
        Map map = cmd.parameters;
        Objects.toString(commandType);
        Objects.toString(map);
        LOGGER.getClass();
        Device device = this.device;
        RequestBuilder urlBuilder = device.getRelayState();
        urlBuilder.addPath(cmd.cameraId + "/ptz/" + cmd.commandType.path);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addQuery((String) entry.getKey(), (String) entry.getValue());
        }
        HttpRequestBuilder httpRequest = new HttpRequestBuilder();
        httpRequest.url = urlBuilder.build();
        ViewVisibilityUtils.applyAuth(httpRequest, device.getAuthToken());
        try {
            HttpClientFactory factory = HttpClientFactory.INSTANCE;
            String deviceUrl = device.getDeviceUrl();
            EventCallback response = HttpClientFactory.clientForHost(deviceUrl == null ? "" : deviceUrl).newCall(httpRequest.build()).execute();
            boolean successful;
            try {
                successful = response.isSuccessful();
            } catch (Throwable th) {
                CoroutineUtils.closeFinally(response, th);
                throw th;
            }
            response.close();
            return successful;
        } catch (Exception e10) {
            LOGGER.logWarn("Exception sending PTZ command: " + e10.getLocalizedMessage());
            return false;
        }
    }

    public final void submitRequest(RequestBuilder requestBuilder) {
        HttpRequestBuilder httpRequest = new HttpRequestBuilder();
        httpRequest.url = requestBuilder.build();
        ViewVisibilityUtils.applyAuth(httpRequest, this.device.getAuthToken());
        httpRequest.method("PUT", RequestBodies.create("", null));
        DateTimeLayoutBinding request = httpRequest.build();
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        Coroutines.launch(this.scope, CoroutineDispatchers.IO, null, new ConnectJob(request, this, null, null), 2);
    }
}
