/*
 * Runs one of six short suspendable tasks chosen by caseIndex: asking a cloud device's API to
 * activate a relay, fetching and parsing a location arm state, sending a device command and
 * passing the outcome to an optional callback, passing two new i0.c0_2 objects to b0_2.w on a
 * scope, reporting a time that has already passed, and updating a video control button. m copies
 * the three payload fields into a fresh instance with the same caseIndex. j then runs that copy's
 * o with a0_2.a, and o holds each task's body.
 */
package app.device;

import android.widget.ImageButton;

import app.binding.BindingHolder;
import app.cameraui.VideoPlayerFragment;
import app.connect.Site;
import app.devices.CloudDeviceRepository;
import app.devices.DeviceCommandRepository;
import app.dto.LocationArmStateDto;
import app.layout.ControlBarBinding;
import app.ui.ValueHolder;

import com.google.android.gms.internal.measurement.y4_2;

import gh.c0_2;
import gh.y_2;

import app.chain.z0_2;

import java.time.LocalTime;
import java.util.Objects;

import mb.a0_2;

import ve.b0_2;
import ve.z_2;

import x1.v_2;

// Several coroutine bodies share this class; caseIndex selects which one runs.
public final class ConnectJob extends sb.i implements ac.n_2 {
    /**
     * Not final because the case 3 copy made in m is built without a receiver and gets the value
     * passed to m afterwards.
     */
    public Object receiver;
    /**
     * argument and extra carry the payload for each case; their types depend on caseIndex, as the
     * casts in m and o show.
     */
    public final Object argument;
    public final Object extra;
    /**
     * Any value other than 0 to 4 takes the default branch, which is the video button update.
     */
    public final int caseIndex;

    public ConnectJob(Object receiver, Object argument, Object extra, qb.c_2 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        // Each branch first gets a fresh copy from m with the new continuation, then runs its body
        // once. Cases 2, 4 and the default drop o's return value and return a0_2.a, while cases 0,
        // 1 and 3 return what o returns.
        switch (this.caseIndex) {
            case 0:
                return ((ConnectJob) m((z_2) scope, (qb.c_2) continuation)).o(a0_2.a);
            case 1:
                return ((ConnectJob) m((z_2) scope, (qb.c_2) continuation)).o(a0_2.a);
            case 2: {
                ConnectJob job = (ConnectJob) m((z_2) scope, (qb.c_2) continuation);
                a0_2 unit = a0_2.a;
                job.o(unit);
                return unit;
            }
            case 3:
                return ((ConnectJob) m((z_2) scope, (qb.c_2) continuation)).o(a0_2.a);
            case 4: {
                ConnectJob job = (ConnectJob) m((z_2) scope, (qb.c_2) continuation);
                a0_2 unit = a0_2.a;
                job.o(unit);
                return unit;
            }
            default: {
                ConnectJob job = (ConnectJob) m((z_2) scope, (qb.c_2) continuation);
                a0_2 unit = a0_2.a;
                job.o(unit);
                return unit;
            }
        }
    }

    @Override
    public final qb.c_2 m(Object value, qb.c_2 continuation) {
        // Rebuilds a job with the same payload and caseIndex. Only case 3 uses value, storing it
        // as the receiver that o later casts to the scope z_2.
        switch (this.caseIndex) {
            case 0: {
                CloudDevice cloudDevice = (CloudDevice) this.receiver;
                z9.o_2 request = (z9.o_2) this.argument;
                String relayId = (String) this.extra;
                return new ConnectJob(cloudDevice, request, relayId, continuation, 0);
            }
            case 1:
                return new ConnectJob((CloudDeviceRepository) this.receiver, (z9.o_2) this.argument, (Site) this.extra, continuation, 1);
            case 2:
                // The case 2 constructor takes the request first and the repository second, unlike
                // the receiver, argument, extra order of the general constructor.
                return new ConnectJob((z9.o_2) this.argument, (DeviceCommandRepository) this.receiver, (ac.k_2) this.extra, continuation);
            case 3: {
                ConnectJob connectJob = new ConnectJob((v_2) this.argument, (z0_2) this.extra, continuation);
                connectJob.receiver = value;
                return connectJob;
            }
            case 4:
                return new ConnectJob((LocalTime) this.receiver, (ac.k_2) this.argument, (LocalTime) this.extra, continuation, 4);
            default:
                return new ConnectJob((VideoPlayerFragment) this.receiver, (Integer) this.argument, (Integer) this.extra, continuation, 5);
        }
    }

    @Override
    public final Object o(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        // Defaults used when nothing changes them: case 1 returns null unless the body is parsed,
        // and case 2 reports false unless the response passes both checks.
        LocationArmStateDto locationArmStateDto = null;
        boolean succeeded = false;
        a0_2 unit = a0_2.a;
        Object extraValue = this.extra;
        Object argumentValue = this.argument;
        switch (this.caseIndex) {
            case 0: {
                e.g_2.J(result);
                CloudDevice cloudDevice = (CloudDevice) this.receiver;
                Boolean activated;
                // Case 0 builds a call from the request with the device's lazily created API
                // object and runs g() on it; f() on the response gives success, and the response
                // is closed before logging.
                c0_2 response = ((y_2) cloudDevice.lazyApi.getValue()).a((z9.o_2) argumentValue).g();
                succeeded = response.f();
                response.close();
                if (succeeded) {
                    CloudDevice.LOG.getClass();
                    activated = Boolean.TRUE;
                } else {
                    // The failure branch logs the device name and the relay id carried in extra,
                    // then returns false; the success branch returns true.
                    CloudDevice.LOG.warn("[" + cloudDevice.name + "] Failed to activate relay with id: " + ((String) extraValue));
                    activated = Boolean.FALSE;
                }
                return activated;
            }
            case 1: {
                e.g_2.J(result);
                CloudDeviceRepository cloudDeviceRepository = (CloudDeviceRepository) this.receiver;
                // Case 1 sends the request through the repository's httpClient; the result stays
                // null unless the response passes f() and has a non-null body.
                c0_2 response = cloudDeviceRepository.httpClient.a((z9.o_2) argumentValue).g();
                Site site = (Site) extraValue;
                try {
                    // y may be null, so the body is read only when it exists.
                    String body = response.y != null ? response.y.k() : null;
                    if (response.f() && body != null) {
                        ValueHolder logger = CloudDeviceRepository.logger;
                        String siteName = site.name;
                        logger.getClass();
                        locationArmStateDto = CloudDeviceRepository.parseArmState(cloudDeviceRepository, body);
                    }
                } catch (Throwable throwable) {
                    // On any throwable, the response and the throwable go to y4_2.h and the same
                    // throwable is rethrown, so the close below runs only on normal completion.
                    try {
                        throw throwable;
                    } catch (Throwable rethrown) {
                        y4_2.h(response, throwable);
                        throw rethrown;
                    }
                }
                response.close();
                return locationArmStateDto;
            }
            case 2: {
                ac.k_2 callback = (ac.k_2) extraValue;
                z9.o_2 request = (z9.o_2) argumentValue;
                e.g_2.J(result);
                try {
                    ValueHolder logger = DeviceCommandRepository.logger;
                    Objects.toString(request);
                    logger.getClass();
                    c0_2 response = ((DeviceCommandRepository) this.receiver).httpClient.a(request).g();
                    // Success needs both f() and a non-null y, so a response that passes f() but
                    // has no y still reports false.
                    if (response.f() && response.y != null) {
                        succeeded = true;
                    }
                    response.close();
                    if (callback != null) {
                        callback.k(Boolean.valueOf(succeeded));
                    }
                } catch (Exception exception) {
                    ValueHolder logger = DeviceCommandRepository.logger;
                    exception.getLocalizedMessage();
                    logger.getClass();
                    if (callback != null) {
                        callback.k(Boolean.FALSE);
                    }
                }
                return unit;
            }
            case 3: {
                e.g_2.J(result);
                z_2 scope = (z_2) this.receiver;
                ve.a0_2 start = ve.a0_2.UNDISPATCHED;
                v_2 target = (v_2) argumentValue;
                z0_2 state = (z0_2) extraValue;
                // Case 3 calls b0_2.w twice with the scope, UNDISPATCHED start and a new i0.c0_2
                // over the same target and state, differing only in the final int (1, then 2).
                // Only the second call's result is returned.
                b0_2.w(scope, null, start, new i0.c0_2(target, state, null, 1), 1);
                return b0_2.w(scope, null, start, new i0.c0_2(target, state, null, 2), 1);
            }
            case 4: {
                LocalTime localTime = (LocalTime) extraValue;
                ac.k_2 callback = (ac.k_2) argumentValue;
                LocalTime currentTime = (LocalTime) this.receiver;
                e.g_2.J(result);
                // Calls back only when extra is set and the receiver time is later. For example, a
                // receiver of 10:15 with extra 10:00 calls back with 10:00, while a receiver of
                // 09:50 or a null extra does nothing.
                if (localTime != null && currentTime.isAfter(localTime)) {
                    callback.k(localTime);
                }
                return unit;
            }
            default: {
                e.g_2.J(result);
                BindingHolder bindingHolder = ((VideoPlayerFragment) this.receiver).binding;
                bc.k_2.b(bindingHolder);
                ImageButton imageButton = (ImageButton) ((ControlBarBinding) bindingHolder.controls).button;
                Integer imageResource = (Integer) argumentValue;
                Integer colorFilter = (Integer) extraValue;
                // A null image resource or color filter leaves that property unchanged; the button
                // is made visible (0 is View.VISIBLE) either way.
                if (imageResource != null) {
                    int resourceId = imageResource.intValue();
                    imageButton.setImageResource(resourceId);
                }
                if (colorFilter != null) {
                    int color = colorFilter.intValue();
                    imageButton.setColorFilter(color);
                }
                bc.k_2.b(imageButton);
                imageButton.setVisibility(0);
                return unit;
            }
        }
    }

    /**
     * Case 3 constructor: receiver stays null here, and m sets it to the value it receives.
     */
    public ConnectJob(v_2 target, z0_2 state, qb.c_2 continuation) {
        super(2, continuation);
        this.caseIndex = 3;
        this.argument = target;
        this.extra = state;
    }

    public ConnectJob(z9.o_2 request, DeviceCommandRepository repository, ac.k_2 callback, qb.c_2 continuation) {
        super(2, continuation);
        this.caseIndex = 2;
        this.argument = request;
        this.receiver = repository;
        this.extra = callback;
    }
}
