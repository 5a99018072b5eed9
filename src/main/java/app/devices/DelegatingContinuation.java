/*
 * Keeps only result and label for CloudDeviceRepository.fetchArmState. invokeSuspend records the
 * resumed value, sets the sign bit of label and re-enters fetchArmState with a null argument and
 * itself.
 */
package app.devices;

import app.continuations.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public DelegatingContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchArmState(null, this);
    }
}
