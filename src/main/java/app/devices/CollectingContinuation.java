/*
 * Holds the suspended state of CloudDeviceRepository.fetchCameras: the Site in use and a
 * LinkedHashSet of collected items, which keeps insertion order and drops duplicates.
 * invokeSuspend saves the resumed value, sets the sign bit of label and calls fetchCameras(null,
 * 0, this) to continue.
 */
package app.devices;

import app.connect.Site;

import java.util.LinkedHashSet;

import app.continuations.ContinuationImpl;

public final class CollectingContinuation extends ContinuationImpl {
    public Site site;
    public LinkedHashSet collected;
    public Object result;
    public int label;
    public final CloudDeviceRepository owner;

    public CollectingContinuation(CloudDeviceRepository cloudDeviceRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = cloudDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCameras(null, 0, this);
    }
}
