/*
 * Registers this device's push token with the cloud for the signed-in CloudAccount, unregisters it
 * on sign-out, and sends the enabled flags of alert rules. Tokens come from MessagingInitializer:
 * the constructor's collector, or update, copies each one into session and tokenState. Once
 * subscribe runs, a second collector on tokenState calls registerDevice for each token while an
 * account is set. registerDevice skips repeats by checking the registered key and posts through
 * NotificationSetup on an IO coroutine. account must be set before unregister is called.
 */
package app.devices;

import android.os.Build;

import okhttp3.Request;

import connection.PushSubscriptionManager;

import net.rendadex.mobile.cloud.CloudAccount;
import net.rendadex.mobile.net.HttpClientFactory;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.sync.AlertRuleSync;

import common.Logger;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import account.ConfigProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineName;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.List;
import model.AlertRule;
import org.json.JSONArray;
import org.json.JSONObject;

public final class FcmRegistrar implements PushSubscriptionManager {
    public static final Logger LOGGER = new Logger(FcmRegistrar.class.getSimpleName(), 0);
    /**
     * Set through setAccount. registerDevice does nothing while it is null, and unregister reads
     * the package name from it.
     */
    public CloudAccount account;
    public final ConfigProvider apiClient;
    public final OkHttpClient httpClient;
    /**
     * Latest push token, written by the constructor's collector and by update; registerDevice
     * sends it as deviceToken.
     */
    public String session;
    /**
     * Set by subscribe so that repeat calls don't start another tokenState collector.
     */
    public boolean active;
    /**
     * Key "token;username" of the last registration started, or null after unregister.
     */
    public String registered;
    public final AlertRuleSync tokenStore;
    public final MessagingInitializer deviceToken;
    /**
     * Mirrors session as a StateFlow that startCollecting watches. A StateFlow skips a value equal
     * to the current one, so setting the same token again triggers nothing.
     */
    public final MutableStateFlow<String> tokenState;

    public FcmRegistrar(MessagingInitializer messagingInitializer, AlertRuleSync alertRuleSync, ConfigProvider requestFactory) {
        this.deviceToken = messagingInitializer;
        this.tokenStore = alertRuleSync;
        this.apiClient = requestFactory;
        this.httpClient = HttpClientFactory.getDefaultClient();
        // Starts as null, so collectors see no token until one arrives.
        this.tokenState = StateFlowKt.MutableStateFlow(null);
        CoroutineDispatcher io = Dispatchers.getIO();
        // Named coroutine on the IO dispatcher. Its scope is not kept, so nothing in this class
        // cancels it.
        CoroutineName collectorName = new CoroutineName("FCM Token Collector");
        io.getClass();
        // Keeps the latest push token; registration sends it (subscribe, update).
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(io.plus(collectorName)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> deviceToken.store.collect((token, c) -> {
            session = token;
            tokenState.setValue(token);
            return Unit.INSTANCE;
        }, cont));
    }

    public static final void registerDevice(FcmRegistrar fcmRegistrar) {
        // Only a signed-in account with a push token can register.
        if (fcmRegistrar.account == null || fcmRegistrar.session == null) {
            // Returns before taking the lock; without an account or a token there is nothing to
            // send.
            return;
        }
        // One registration per token and user: the cloud keeps it (NotificationSetup clears this when it failed).
        synchronized (fcmRegistrar) {
            // For example, token "t1" and user "ann" give "t1;ann". A second call with the same
            // pair returns here, while a new token or user goes on. The check and the assignment
            // share one synchronized block, so two racing calls can't both pass.
            String key = fcmRegistrar.session + ";" + fcmRegistrar.account.getUsername();
            if (key.equals(fcmRegistrar.registered)) {
                return;
            }
            fcmRegistrar.registered = key;
        }
        String str = Build.MODEL;
        HttpUrl.Builder urlBuilder = fcmRegistrar.apiClient.urlBuilder();
        urlBuilder.addPathSegments("api/push/deviceRegistration");
        urlBuilder.addQueryParameter("deviceName", str);
        urlBuilder.addQueryParameter("applicationBundleId", fcmRegistrar.account.getContext().getPackageName());
        urlBuilder.addQueryParameter("deviceToken", fcmRegistrar.session);
        HttpUrl url = urlBuilder.build();
        Request.Builder httpRequest = new Request.Builder();
        httpRequest.url(url);
        CloudAccount cloudAccount = fcmRegistrar.account;
        // authorizationHeader(null) returns a pair, and only its second part is used, as the
        // header value.
        httpRequest.header("Authorization", cloudAccount.authorizationHeader(null).getSecond());
        httpRequest.method("POST", RequestBody.create("", (MediaType) null));
        Request request = httpRequest.build();
        // Sends on a fresh IO scope, so the caller, which may be the tokenState collector, doesn't
        // wait for the network call.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new NotificationSetup(fcmRegistrar, request).registerPush(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), cont));
    }

    public final void startCollecting() {
        // Collecting a StateFlow first delivers its current value, so a token already present is
        // registered at once, followed by each later distinct token.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> tokenState.collect((token, c) -> {
            if (token != null && account != null) registerDevice(this);
            return Unit.INSTANCE;
        }, cont));
    }
    @Override
    public final CloudAccount getAccount() {
        return account;
    }

    @Override
    public final void setAccount(CloudAccount cloudAccount) {
        this.account = cloudAccount;
    }

    /** Registers the push token for the signed-in account, and every new token after it. */
    @Override
    public final void subscribe() {
        if (!active) {
            active = true;
            startCollecting();
        }
        // Runs even when already active; the registered key then makes it a no-op for an unchanged
        // token and user.
        registerDevice(this);
    }

    @Override
    public final void checkSubscription(CoroutineScope scope) {
        // scope is not used. Once active, this does nothing, so it never retries a registration.
        if (!active) {
            subscribe();
        }
    }

    /** Sign-out: the cloud forgets username's registration of the token; the next sign-in registers again. */
    @Override
    public final void unregister(String username, String token) {
        // Cleared first, so signing in again with the same token and user is not taken for a
        // repeat.
        registered = null;
        // Unlike registration, this request names the user in the query and carries no
        // Authorization header. The token comes from the caller, not from session.
        HttpUrl url = apiClient.urlBuilder().addPathSegments("api/push/deviceUnregistration").addQueryParameter("deviceName", Build.MODEL)
                .addQueryParameter("applicationBundleId", account.getContext().getPackageName()).addQueryParameter("deviceToken", token)
                .addQueryParameter("username", username).build();
        Request request = new Request.Builder().url(url).method("POST", RequestBody.create("", (MediaType) null)).build();
        // Goes through the same NotificationSetup.registerPush path as registration.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new NotificationSetup(this, request).registerPush(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), cont));
    }

    /** A new push token was stored: hands it on at once, so a subscription registers it. */
    public final void update() {
        // Reads the stored value directly instead of waiting for the collector; a null value there
        // clears session and tokenState as well.
        session = deviceToken.scope.getValue();
        tokenState.setValue(session);
    }

    /** Sends the rules' enabled flags to the cloud; true when the cloud took them. */
    @Override
    public final boolean bulkToggleFlags(List<AlertRule> rules) {
        try {
            // The body is {"alertRules":[{"id":...,"enabled":...}, ...]}; an empty rules list
            // sends an empty array.
            JSONArray list = new JSONArray();
            for (AlertRule rule : rules) {
                list.put(new JSONObject().put("id", rule.id).put("enabled", rule.enabled));
            }
            Request.Builder request = new Request.Builder()
                    .url(apiClient.urlBuilder().addPathSegments("api/alertrules").build())
                    .put(RequestBody.create(new JSONObject().put("alertRules", list).toString(), MediaType.get("application/json")));
            // Without an account, the PUT still goes out, only without an Authorization header.
            if (account != null) {
                request.header("Authorization", account.authorizationHeader(null).getSecond());
            }
            // try-with-resources closes the response on every path; a non-success status is logged
            // and returned as false.
            try (okhttp3.Response response = httpClient.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    LOGGER.warn("Alert rule update failed: " + response.code());
                }
                return response.isSuccessful();
            }
        } catch (Exception e) {
            // Any exception, from building the JSON or from the network, is logged and reported as
            // false instead of being thrown.
            LOGGER.warn("Alert rule update failed with exception: " + e);
            return false;
        }
    }
}
