/*
 * Keeps result and label for CloudDeviceRepository.initiateVideoClipExport. invokeSuspend saves
 * the resumed value, sets the sign bit of label and calls the export method again with null, zero
 * or false for every other argument, plus itself.
 */
package app.devices;

import app.continuations.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public ProcessContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initiateVideoClipExport(null, null, 0L, 0, null, null, 0, null, false, this);
    }
}
