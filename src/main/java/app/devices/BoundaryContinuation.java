/*
 * Holds the suspended state of CloudDeviceRepository.fetchRelays, including resultRef. On resume,
 * invokeSuspend stores the incoming value, sets the sign bit of label without touching its low
 * bits, and re-enters fetchRelays with a null first argument and itself as the continuation.
 */
package app.devices;

import app.collect.ObjectRef;

import app.continuations.ContinuationImpl;

public final class BoundaryContinuation extends ContinuationImpl {
    public ObjectRef resultRef;
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public BoundaryContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRelays(null, this);
    }
}
