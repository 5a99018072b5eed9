/*
 * Fetches an app's user properties from the connected service on the thread that runs it, in one
 * of two modes fixed by the constructor used. Mode 0 converts the returned properties into a
 * Bundle and hands a Bundle to the l0_2 callback through the core's sender on every path; the
 * Bundle is empty when the service is missing or the call fails. Mode 1 stores the raw list, or an
 * empty list on failure, in an AtomicReference and notifies one waiting thread. In both modes a
 * successful fetch is followed by disconnect on the service connector.
 */
package app.runtime;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.l0_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    /**
     * Holds an l0_2 in mode 0 or an AtomicReference in mode 1; run casts it according to mode.
     */
    public final Object callback;
    public final boolean includeInternal;
    public final String origin;
    /**
     * Set to 0 by the first constructor and 1 by the second; run treats any value other than 0 as
     * mode 1.
     */
    public final int mode;
    public final String appId;
    public final RequestConfig options;
    public final ServiceConnector service;

    public UserPropertiesTask(ServiceConnector service, String appId, String origin, RequestConfig options, boolean includeInternal, l0_2 callback) {
        this.mode = 0;
        this.appId = appId;
        this.origin = origin;
        this.options = options;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.service = service;
    }

    public UserPropertiesTask(ServiceConnector service, AtomicReference callback, String appId, String origin, RequestConfig options, boolean includeInternal) {
        this.mode = 1;
        this.callback = callback;
        this.appId = appId;
        this.origin = origin;
        this.options = options;
        this.includeInternal = includeInternal;
        this.service = service;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference;
        RemoteException remoteException;
        switch (this.mode) {
            case 0:
                String origin = this.origin;
                String appId = this.appId;
                l0_2 callback = (l0_2) this.callback;
                ServiceConnector serviceConnector = this.service;
                Core core = (Core) serviceConnector.core;
                // Starts empty, so the finally block sends an empty Bundle when the service is not
                // connected or the call throws.
                Bundle bundle = new Bundle();
                try {
                    ServiceProxy serviceProxy = serviceConnector.serviceProxy;
                    if (serviceProxy == null) {
                        Diagnostics diagnostics = core.logger;
                        Core.requireInitialized(diagnostics);
                        diagnostics.logger.warn("Failed to get user properties; not connected to service", appId, origin);
                        return;
                    }
                    List properties = serviceProxy.fetchUserProperties(appId, origin, this.includeInternal, this.options);
                    Bundle bundle2 = new Bundle();
                    if (properties != null) {
                        // Each property adds one entry under its name, using the first non-null of
                        // its string, long and double values in that order, and a property with
                        // all three null is left out. For example, a property with both a string
                        // and a long value is stored only as a string.
                        for (Object element : properties) {
                            UserPropertyValue userPropertyValue = (UserPropertyValue) element;
                            String stringValue = userPropertyValue.stringValue;
                            String name = userPropertyValue.name;
                            if (stringValue != null) {
                                bundle2.putString(name, stringValue);
                            } else {
                                Long longValue = userPropertyValue.longValue;
                                if (longValue != null) {
                                    bundle2.putLong(name, longValue);
                                } else {
                                    Double doubleValue = userPropertyValue.doubleValue;
                                    if (doubleValue != null) {
                                        bundle2.putDouble(name, doubleValue);
                                    }
                                }
                            }
                        }
                    }
                    // Only here does the filled Bundle replace the empty one, and this is the
                    // Bundle that finally then sends.
                    bundle = bundle2;
                    serviceConnector.disconnect();
                    return;
                } catch (RemoteException e) {
                    Diagnostics diagnostics3 = core.logger;
                    Core.requireInitialized(diagnostics3);
                    diagnostics3.logger.warn("Failed to get user properties; remote exception", appId, e);
                    return;
                } finally {
                    // Runs on every exit from the try, including the early return and the
                    // RemoteException path, so the callback always gets a reply.
                    ResponseSender sender = core.sender;
                    Core.checkNotNull(sender);
                    sender.sendResult(callback, bundle);
                }
            default:
                atomicReference = (AtomicReference) this.callback;
                // The whole fetch runs while holding the reference's monitor, so a waiting thread
                // cannot observe the value before notify.
                synchronized (atomicReference) {
                    try {
                        try {
                            ServiceConnector serviceConnector2 = this.service;
                            ServiceProxy serviceProxy2 = serviceConnector2.serviceProxy;
                            if (serviceProxy2 != null) {
                                // The checked value is null, and TextUtils.isEmpty returns true
                                // for null, so the request goes through fetchUserProperties with
                                // the stored options.
                                if (TextUtils.isEmpty(null)) {
                                    RequestConfig requestConfig = this.options;
                                    atomicReference.set(serviceProxy2.fetchUserProperties(this.appId, this.origin, this.includeInternal, requestConfig));
                                } else {
                                    atomicReference.set(serviceProxy2.fetchUserPropertiesLegacy(null, this.appId, this.origin, this.includeInternal));
                                }
                                serviceConnector2.disconnect();
                                atomicReference.notify();
                                return;
                            }
                            Diagnostics diagnostics4 = ((Core) serviceConnector2.core).logger;
                            Core.requireInitialized(diagnostics4);
                            diagnostics4.logger.error("(legacy) Failed to get user properties; not connected to service", null, this.appId, this.origin);
                            // Without a service, the reference still gets an empty list, so a
                            // waiting thread is woken with a list rather than nothing.
                            atomicReference.set(Collections.EMPTY_LIST);
                            atomicReference.notify();
                            return;
                        } catch (RemoteException e) {
                            // A remote failure is logged and answered the same way: an empty list
                            // is stored and one waiter is notified.
                            remoteException = e;
                            Diagnostics diagnostics5 = ((Core) this.service.core).logger;
                            Core.requireInitialized(diagnostics5);
                            diagnostics5.logger.error("(legacy) Failed to get user properties; remote exception", null, this.appId, remoteException);
                            ((AtomicReference) this.callback).set(Collections.EMPTY_LIST);
                            atomicReference = (AtomicReference) this.callback;
                            atomicReference.notify();
                            return;
                        }
                    } catch (Throwable throwable) {
                        ((AtomicReference) this.callback).notify();
                        // Any other failure still wakes one waiter on the reference before the
                        // throwable is rethrown.
                        throw throwable;
                    }
                }
        }
    }
}
