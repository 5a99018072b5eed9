/*
 * Continuation that keeps a CloudDevice while CloudDeviceRepository.checkUrlReachable is
 * suspended. Resuming stores the value in result, sets the sign bit of label and re-enters
 * checkUrlReachable with two null arguments and itself.
 */
package app.devices;

import app.device.CloudDevice;

import app.continuations.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public CloudDevice device;
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public LoadContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkUrlReachable(null, null, this);
    }
}
