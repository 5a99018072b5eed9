/*
 * One coroutine class serving three jobs, chosen by caseIndex. Case 0 sends a request through a
 * CloudDeviceRepository's httpClient and returns whether the response succeeded. Case 1 sends a
 * request through a CloudDevice's lazily resolved ApiClient and adds the parsed
 * EventSearchResponse to a caller-supplied list. Any other case passes a ChainCoroutine and a
 * BackgroundJob, with CoroutineStart.UNDISPATCHED and the scope, to ve.b0_2.w. receiver, source,
 * target and extra hold different types per case, and create casts them back by caseIndex, so a
 * mismatched case and argument set fails with a ClassCastException in create.
 */
package app.devices;

import app.background.BackgroundJob;
import app.binding.DateTimeLayoutBinding;
import app.chain.ChainCoroutine;
import app.chain.FloatState;
import app.connect.ConnectTarget;
import app.connect.Site;
import app.device.CloudDevice;
import app.http.ApiClient;
import app.http.EventCallback;
import app.http.ResponseBody;
import app.input.InputHandler;
import app.layout.LayoutHost;
import app.ui.ValueHolder;
import com.google.android.gms.internal.measurement.y4_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import model.EventSearchResponse;
import app.koin.KoinComponent;

import java.util.List;
import java.util.Objects;

public final class SessionCoroutine extends SuspendLambda implements Function2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend: 0, 1, or anything else for the third
     * job; the second constructor fixes it at 2.
     */
    public final int caseIndex;
    /**
     * Not final because, in the third job, create stores the CoroutineScope here; in cases 0 and 1
     * it holds the repository or device from the first constructor.
     */
    public Object receiver;
    public final Object source;
    public final Object target;
    public final Object extra;

    public SessionCoroutine(KoinComponent receiver, DateTimeLayoutBinding source, Object target, Object extra, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Used for the third job; receiver stays null until create assigns it.
     */
    public SessionCoroutine(InputHandler source, FloatState target, LayoutHost extra, Continuation completion) {
        super(2, completion);
        this.caseIndex = 2;
        this.source = source;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object completion, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                return new SessionCoroutine((CloudDeviceRepository) this.receiver, (DateTimeLayoutBinding) this.source, (ConnectTarget) this.target, (Site) this.extra, continuation, 0);
            case 1:
                return new SessionCoroutine((CloudDevice) this.receiver, (DateTimeLayoutBinding) this.source, (EventSearchRepository) this.target, (List) this.extra, continuation, 1);
            default:
                SessionCoroutine coroutine = new SessionCoroutine((InputHandler) this.source, (FloatState) this.target, (LayoutHost) this.extra, continuation);
                // The first create argument, the scope, becomes receiver, and invokeSuspend's
                // default branch needs it when passing the child coroutines.
                coroutine.receiver = completion;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 returns invokeSuspend's Boolean, while the other cases discard the result
                // and return Unit.
                return ((SessionCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1: {
                SessionCoroutine coroutine = (SessionCoroutine) create(p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SessionCoroutine coroutine = (SessionCoroutine) create(p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.g_2.J(result);
                CloudDeviceRepository cloudDeviceRepository = (CloudDeviceRepository) this.receiver;
                EventCallback response = cloudDeviceRepository.httpClient.newCall((DateTimeLayoutBinding) this.source).execute();
                ConnectTarget connectTarget = (ConnectTarget) this.target;
                Site site = (Site) this.extra;
                Boolean isSuccess;
                try {
                    // A successful response only triggers the logging block; the returned value
                    // reads isSuccessful again, so a failed response yields false.
                    if (response.isSuccessful()) {
                        ValueHolder logger = CloudDeviceRepository.logger;
                        String siteName = site.name;
                        Objects.toString(connectTarget);
                        logger.getClass();
                    }
                    isSuccess = response.isSuccessful();
                } catch (Throwable th) {
                    try {
                        // The throwable is rethrown after y4_2.h receives the response and the
                        // throwable, so the close below runs only on the normal path.
                        throw th;
                    } finally {
                        y4_2.h(response, th);
                    }
                }
                response.close();
                return isSuccess;
            }
            case 1: {
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.g_2.J(result);
                // lazyApi is resolved on first access; the call then runs without suspending.
                EventCallback response2 = ((ApiClient) ((CloudDevice) this.receiver).lazyApi.getValue()).newCall((DateTimeLayoutBinding) this.source).execute();
                EventSearchRepository repository = (EventSearchRepository) this.target;
                List list = (List) this.extra;
                try {
                    ResponseBody responseBody = response2.body;
                    // The body is read before the status check, so it is consumed even for a
                    // failed response; a null body gives a null string and takes the else branch.
                    String string = responseBody == null ? null : responseBody.string();
                    if (response2.isSuccessful() && string != null) {
                        EventSearchRepository.logger.getClass();
                        EventSearchResponse parseSearchResponse = EventSearchRepository.parseSearchResponse(repository, string);
                        // A body that parses to null is dropped, so the list can end up with fewer
                        // entries than requests made.
                        if (parseSearchResponse != null) {
                            list.add(parseSearchResponse);
                        }
                    } else {
                        EventSearchRepository.logger.getClass();
                        response2.toString();
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        y4_2.h(response2, th);
                    }
                }
                response2.close();
                // Results reach the caller only through the shared list; the return value carries
                // nothing.
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSuspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e.g_2.J(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                // Both calls use the scope held in receiver; the ChainCoroutine is passed before
                // the BackgroundJob, which is built from source, extra and 17.
                ve.b0_2.w(coroutineScope, null, CoroutineStart.UNDISPATCHED, new ChainCoroutine((InputHandler) this.source, (FloatState) this.target, (Continuation) null, 0), 1);
                ve.b0_2.w(coroutineScope, null, CoroutineStart.UNDISPATCHED, new BackgroundJob((InputHandler) this.source, (LayoutHost) this.extra, null, 17), 1);
                return Unit.INSTANCE;
            }
        }
    }
}
