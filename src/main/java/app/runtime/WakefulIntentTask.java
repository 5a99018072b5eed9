/*
 * Runs one of two deferred actions, chosen by the constructor that built it. Mode 0 passes an
 * upload result (start id, exception and bytes) to the holder's listener. Mode 1 finishes a
 * wakeful service request. Both modes share untyped fields that run casts back according to mode,
 * so each constructor must store exactly the types its branch reads.
 */
package app.runtime;

import android.app.Service;
import android.content.Intent;

import java.util.Map;

import app.notification.TaggedHolder;

public final class WakefulIntentTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final int startId;
    public final Cloneable payload;
    public final Object detail;

    /**
     * Mode 0 stores the exception as detail and the bytes as payload for the listener call in run.
     */
    public WakefulIntentTask(UploadCallbackHolder uploadCallbackHolder, int startId, Exception exc, byte[] data, Map map) {
        this.mode = 0;
        this.owner = uploadCallbackHolder;
        this.startId = startId;
        this.detail = exc;
        this.payload = data;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                UploadCallbackHolder uploadCallbackHolder = (UploadCallbackHolder) this.owner;
                ((UploadListener) uploadCallbackHolder.listener).onResult(this.startId, (Exception) this.detail, (byte[]) this.payload);
                return;
            default:
                TaggedHolder taggedHolder = (TaggedHolder) this.owner;
                Diagnostics diagnostics = (Diagnostics) this.detail;
                Intent intent = (Intent) this.payload;
                Service service = (Service) taggedHolder.value;
                WakefulService wakefulService = (WakefulService) service;
                // Work happens only when the service reports this start id as its last request. It
                // then logs, releases the core's diagnostics and completes the wakeful intent; for
                // any other start id the task does nothing.
                if (wakefulService.isLastRequest(this.startId)) {
                    diagnostics.log.info(this.startId, "Local AppMeasurementService processed last upload request. StartId");
                    Diagnostics diagnostics2 = Core.getInstance(service, null, null).diagnostics;
                    Core.release(diagnostics2);
                    diagnostics2.log.info("Completed wakeful intent.");
                    wakefulService.completeWakefulIntent(intent);
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 stores the diagnostics as detail and the intent as payload; the holder's value must
     * be a WakefulService.
     */
    public WakefulIntentTask(TaggedHolder taggedHolder, int startId, Diagnostics diagnostics, Intent intent) {
        this.mode = 1;
        this.owner = taggedHolder;
        this.startId = startId;
        this.detail = diagnostics;
        this.payload = intent;
    }
}
