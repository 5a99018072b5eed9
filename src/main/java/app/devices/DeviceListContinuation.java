/*
 * Runs one cloud request for a CloudDeviceRepository and turns the JSON reply into a flat list,
 * which it writes into the shared resultRef and also returns. The variant picks the shape of the
 * reply. Relays are decoded as RelayDto and mapped to ScopeEntry. Sensor groups are decoded as
 * DeviceSensorsResponseDto and flattened into their sensors. invoke builds a fresh instance
 * through create and runs it with Unit, so the fields set at construction carry over to each run,
 * and the response is closed on both the normal and the failing path.
 */
package app.devices;

import com.google.android.gms.internal.measurement.CoroutineUtils;

import app.collect.ObjectRef;

import app.coroutines.Continuation;
import app.coroutines.CoroutineSingletons;

import app.device.DispatchLambda;

import app.dto.ContentEnumerationResponse;
import app.dto.DeviceSensorsResponse;
import app.dto.DeviceSensorsResponseDto;
import app.dto.RelayDto;

import app.http.EventCallback;
import app.http.ResponseBody;

import app.regex.StringUtils;

import app.result.ResultKt;

import app.semantics.autofill.SqlPlaceholders;

import app.functions.SuspendFunction;

import app.entries.ScopeEntry;

import app.base.Unit;

import app.lists.CollectionUtils2;
import app.lists.SetUtils;

import app.continuations.SuspendLambda;

import app.async.CoroutineScope;

import app.bindings.DateTimeLayoutBinding;

import java.util.ArrayList;

public final class DeviceListContinuation extends SuspendLambda implements SuspendFunction {
    // 0 loads relays, any other value loads sensors.
    public final int variant;
    /**
     * Shared holder for the result. It is overwritten only when the reply succeeds and has a body,
     * so on any other reply the caller gets back whatever element held before.
     */
    public final ObjectRef resultRef;
    public final DateTimeLayoutBinding request;
    public final CloudDeviceRepository repository;

    public DeviceListContinuation(CloudDeviceRepository cloudDeviceRepository, DateTimeLayoutBinding dateTimeLayoutBinding, ObjectRef objectRef, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.repository = cloudDeviceRepository;
        this.request = dateTimeLayoutBinding;
        this.resultRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((DeviceListContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DeviceListContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A non-zero variant becomes 1 in the copy. invokeSuspend only tests for 0, so the copy
        // loads sensors just as the original would.
        switch (this.variant) {
            case 0:
                return new DeviceListContinuation(this.repository, this.request, this.resultRef, continuation, 0);
            default:
                return new DeviceListContinuation(this.repository, this.request, this.resultRef, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String bodyText = null;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Uses the repository's shared HTTP client. If execute throws, the error leaves
                // before the try is entered, so there is no response to close.
                EventCallback response = this.repository.httpClient.newCall(this.request).execute();
                try {
                    ResponseBody responseBody = response.body;
                    String text = responseBody != null ? responseBody.string() : null;
                    // A failed status or a missing body leaves resultRef untouched, and the method
                    // falls through to close the response and return.
                    if (response.isSuccessful() && text != null) {
                        CloudDeviceRepository.logger.getClass();
                        // Decodes with the repository's jsonParser; the reply's content holds one
                        // RelayDto per relay.
                        Iterable content = ((ContentEnumerationResponse) this.repository.jsonParser.decode(ContentEnumerationResponse.Companion.serializer(RelayDto.Companion.serializer()), text)).content;
                        ArrayList entries = new ArrayList();
                        for (RelayDto relayDto : (Iterable<RelayDto>) content) {
                            String str = relayDto.id;
                            String str2 = relayDto.name;
                            String str3 = relayDto.deviceId;
                            // Null or blank ids become null, so both optional ids end up either
                            // null or non-blank. For example, a deviceId of "  " is stored as
                            // null, while "r7" is kept.
                            if (str3 == null || StringUtils.isBlank(str3)) {
                                str3 = null;
                            }
                            String str4 = relayDto.cameraId;
                            if (str4 == null || StringUtils.isBlank(str4)) {
                                str4 = null;
                            }
                            entries.add(new ScopeEntry(str, str2, str3, str4));
                        }
                        // Assigned only after every entry has been mapped; a decode error throws
                        // before this line and leaves the old value in place.
                        this.resultRef.element = CollectionUtils2.toList(entries);
                    }
                } catch (Throwable th) {
                    // The throwable is rethrown, and closeFinally(response, th) runs in the
                    // finally block, so the response is closed while the original error still
                    // propagates.
                    try {
                        throw th;
                    } finally {
                        CoroutineUtils.closeFinally(response, th);
                    }
                }
                // Normal path only: the catch branch always rethrows, so it never reaches this
                // close.
                response.close();
                return this.resultRef.element;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                EventCallback response2 = this.repository.httpClient.newCall(this.request).execute();
                try {
                    ResponseBody responseBody2 = response2.body;
                    if (responseBody2 != null) {
                        bodyText = responseBody2.string();
                    }
                    if (response2.isSuccessful() && bodyText != null) {
                        CloudDeviceRepository.logger.getClass();
                        // Unlike the relay branch, this builds a new decoder from
                        // SqlPlaceholders.build(new DispatchLambda(7)) on every call instead of
                        // using repository.jsonParser.
                        Iterable content2 = ((ContentEnumerationResponse) SqlPlaceholders.build(new DispatchLambda(7))
                                .decode(ContentEnumerationResponse.Companion.serializer(DeviceSensorsResponseDto.Companion.serializer()), bodyText)).content;
                        ArrayList responses = new ArrayList();
                        for (DeviceSensorsResponseDto dto : (Iterable<DeviceSensorsResponseDto>) content2) {
                            responses.add(dto.toDomain());
                        }
                        ArrayList sensors = new ArrayList();
                        for (DeviceSensorsResponse sensorsResponse : (ArrayList<DeviceSensorsResponse>) responses) {
                            SetUtils.addAll((Iterable) sensorsResponse.sensors, sensors);
                        }
                        this.resultRef.element = CollectionUtils2.toList(sensors);
                    }
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        CoroutineUtils.closeFinally(response2, th2);
                    }
                }
                response2.close();
                return this.resultRef.element;
            }
        }
    }
}
