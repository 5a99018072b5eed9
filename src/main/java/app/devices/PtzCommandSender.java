/*
 * Sends pan-tilt-zoom requests to a device over HTTP. sendCommand builds the URL from the device's
 * base builder, the camera id, the command path and the parameters, adds the device's auth header,
 * and runs the call on the current thread, reporting success as a boolean. submitRequest instead
 * wraps a prebuilt URL in an empty PUT and hands it to PtzCommandQueue together with this sender.
 */
package app.devices;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.rendadex.mobile.net.HttpClientFactory;

import app.device.Device;
import common.Logger;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PtzCommandSender {
    public static final Logger LOGGER = new Logger(PtzCommandSender.class.getSimpleName(), 0);
    public final OkHttpClient client;
    public final Channel<PtzCommand> channel;
    public final Device device;
    public Job job;
    /**
     * Uses a SupervisorJob on IO, so one failing child doesn't cancel the others.
     */
    public final CoroutineScope scope;

    public PtzCommandSender(Device device) {
        OkHttpClient httpClient = HttpClientFactory.INSTANCE.clientForHost(device.getDeviceUrl());
        Intrinsics.checkNotNullParameter(device, "device");
        this.device = device;
        this.client = httpClient;
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        // Conflated channel: only the newest command is kept, so a burst of sends collapses to the
        // last one.
        this.channel = ChannelKt.Channel(Channel.CONFLATED, BufferOverflow.SUSPEND, null);
    }

    public final boolean sendCommand(PtzCommand cmd) {
        CommandType commandType = cmd.commandType;
        Map map = cmd.parameters;
        Objects.toString(commandType);
        Objects.toString(map);
        Device device = this.device;
        HttpUrl.Builder urlBuilder = device.getRelayState();
        // For example, cameraId "c1" and a command whose path is "move" append c1/ptz/move.
        // addPathSegments splits on '/', so each part becomes its own segment.
        urlBuilder.addPathSegments(cmd.cameraId + "/ptz/" + cmd.commandType.path);
        // Keys and values are cast to String, so the map must hold only strings; the query order
        // follows the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            urlBuilder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        Request.Builder httpRequest = new Request.Builder();
        httpRequest.url(urlBuilder.build());
        Pair<String, String> auth = device.getAuthHeader();
        httpRequest.header(auth.getFirst(), auth.getSecond());
        try {
            String deviceUrl = device.getDeviceUrl();
            // Resolves a client for the host on each call instead of using the client field; a
            // null device URL is passed as an empty string.
            Response response = HttpClientFactory.INSTANCE.clientForHost(deviceUrl == null ? "" : deviceUrl).newCall(httpRequest.build()).execute();
            boolean successful;
            // Only the status is read. The response is closed on both paths, through closeFinally
            // when reading throws.
            try {
                successful = response.isSuccessful();
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
            return successful;
        } catch (Exception e10) {
            LOGGER.warn("Exception sending PTZ command: " + e10.getLocalizedMessage());
            return false;
        }
    }

    public final void submitRequest(HttpUrl.Builder requestBuilder) {
        Request.Builder httpRequest = new Request.Builder();
        httpRequest.url(requestBuilder.build());
        Pair<String, String> auth = this.device.getAuthHeader();
        httpRequest.header(auth.getFirst(), auth.getSecond());
        // PUT with an empty body, whereas sendCommand leaves the method at OkHttp's default GET.
        httpRequest.method("PUT", RequestBody.create("", null));
        Request request = httpRequest.build();
        PtzCommandQueue.execute(this, request, null);
    }
}
