package app.devices;

import android.os.Build;

import androidx.lifecycle.HttpRequestBuilder;

import com.google.android.gms.internal.measurement.CoroutineUtils;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;

import app.background.SwitchingSuspendLambda;
import app.background.TaskCoroutine;

import app.http.HttpClient;
import app.http.Request;
import app.http.RequestBodies;
import app.http.RequestBuilder;

import app.sync.AlertRuleSync;

import app.ui.ValueHolder;

import app.dispatch.CoroutineDispatcher;
import app.dispatch.CoroutineDispatchers;

import app.state.StateFlowHolder;

import app.view.ViewVisibilityUtils;

import app.api.RequestFactory;

import app.async.Coroutines;
import app.async.Dispatchers;
import app.async.NamedDispatcher;

import app.bindings.DateTimeLayoutBinding;

public final class FcmRegistrar {
    public static final ValueHolder LOGGER = new ValueHolder(FcmRegistrar.class.getSimpleName(), 0);
    public CloudAccount account;
    public final RequestFactory apiClient;
    public final HttpClient httpClient;
    public String session;
    public boolean active;
    public final AlertRuleSync tokenStore;
    public final MessagingInitializer deviceToken;
    public final StateFlowHolder tokenState;

    public FcmRegistrar(MessagingInitializer messagingInitializer, AlertRuleSync alertRuleSync, RequestFactory requestFactory) {
        this.deviceToken = messagingInitializer;
        this.tokenStore = alertRuleSync;
        this.apiClient = requestFactory;
        HttpClientFactory factory = HttpClientFactory.INSTANCE;
        this.httpClient = HttpClientFactory.getDefaultClient();
        this.tokenState = new StateFlowHolder();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
        CoroutineDispatchers io = CoroutineDispatchers.IO;
        NamedDispatcher collectorName = new NamedDispatcher("FCM Token Collector");
        io.getClass();
        Coroutines.launch(Coroutines.scopeOf(CoroutineUtils.plus(io, collectorName)), null, null, new SwitchingSuspendLambda(this, null, 5), 3);
    }

    public static final void registerDevice(FcmRegistrar fcmRegistrar) {
        String str = Build.MODEL;
        Thread.currentThread().getName();
        LOGGER.getClass();
        RequestBuilder urlBuilder = fcmRegistrar.apiClient.newBuilder();
        urlBuilder.addPath("api/push/deviceRegistration");
        urlBuilder.addQuery("deviceName", str);
        urlBuilder.addQuery("applicationBundleId", "net.example.mobile");
        urlBuilder.addQuery("deviceToken", fcmRegistrar.session);
        Request url = urlBuilder.build();
        HttpRequestBuilder httpRequest = new HttpRequestBuilder();
        httpRequest.url = url;
        CloudAccount cloudAccount = fcmRegistrar.account;
        ViewVisibilityUtils.applyAuth(httpRequest, cloudAccount != null ? cloudAccount.getAccessToken(null) : null);
        httpRequest.method("POST", RequestBodies.create("", null));
        DateTimeLayoutBinding request = httpRequest.build();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
        Coroutines.launch(Coroutines.scopeOf(CoroutineDispatchers.IO), null, null, new NotificationSetup(request, fcmRegistrar, null), 3);
    }

    public final void startCollecting() {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
        Coroutines.launch(Coroutines.scopeOf(CoroutineDispatchers.IO), null, null, new TaskCoroutine(this, null, 11), 3);
    }
}
