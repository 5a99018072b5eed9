/*
 * Coroutine body that runs one HTTP call, passing account to client.newCall, and turns a
 * successful response body into a list through EventSearchRepository.filterEventTypes with
 * sessionLoader and spec. create copies every captured field into a new instance bound to the
 * given continuation. invoke runs that copy at once with Unit, so each launch works on its own
 * instance. A failed call or a null body makes nb.w_2.s the result instead.
 */
package app.devices;

import app.binding.DateTimeLayoutBinding;
import app.device.CloudDevice;
import app.eventsearch.EventSearchMode;
import app.http.ApiClient;
import app.http.EventCallback;
import app.http.ResponseBody;
import app.ui.ValueHolder;
import com.google.android.gms.internal.measurement.y4_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class CookieLoadCoroutine extends SuspendLambda implements Function2 {
    public final ApiClient client;
    public final DateTimeLayoutBinding account;
    public final CloudDevice config;
    public final String sessionId;
    public final EventSearchRepository sessionLoader;
    public final EventSearchMode spec;

    public CookieLoadCoroutine(ApiClient client, DateTimeLayoutBinding account, CloudDevice config, String token, EventSearchRepository sessionloader, EventSearchMode spec, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.account = account;
        this.config = config;
        this.sessionId = token;
        this.sessionLoader = sessionloader;
        this.spec = spec;
    }

    @Override
    public final Continuation create(Object completion, Continuation continuation) {
        return new CookieLoadCoroutine(this.client, this.account, this.config, this.sessionId, this.sessionLoader, this.spec, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CookieLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        e.g_2.J(result);
        // The call runs directly with no suspension point, so invokeSuspend always finishes in one
        // pass and never returns COROUTINE_SUSPENDED.
        EventCallback response = client.newCall(this.account).execute();
        CloudDevice device = this.config;
        List resultList;
        try {
            ResponseBody responseBody = response.body;
            // Both checks are needed; without the null check, a successful status with no body
            // would reach responseBody.string().
            if (response.isSuccessful() && responseBody != null) {
                ValueHolder logger = EventSearchRepository.logger;
                String deviceName = device.name;
                responseBody.toString();
                logger.getClass();
                resultList = EventSearchRepository.filterEventTypes(this.sessionLoader, responseBody.string(), this.spec);
            } else {
                resultList = nb.w_2.s;
            }
        } catch (Throwable th) {
            // Any throwable from reading or filtering is rethrown after y4_2.h receives the
            // response and that throwable; on this path the close below is skipped.
            try {
                throw th;
            } finally {
                y4_2.h(response, th);
            }
        }
        // On the normal path the body has already been read by string() before the response is
        // closed and the list returned.
        response.close();
        return resultList;
    }
}
