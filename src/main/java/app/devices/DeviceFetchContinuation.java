/*
 * Continuation for CloudDeviceRepository.fetchSensors that keeps the shared resultRef alongside
 * result and label. On resume it stores the value, sets the sign bit of label and calls
 * fetchSensors(null, this) to carry on.
 */
package app.devices;

import app.collect.ObjectRef;

import app.continuations.ContinuationImpl;

public final class DeviceFetchContinuation extends ContinuationImpl {
    public ObjectRef resultRef;
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public DeviceFetchContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSensors(null, this);
    }
}
