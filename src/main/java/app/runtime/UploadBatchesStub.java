/*
 * Receiving side of the upload-batches callback. A transaction with code 2 is unpacked into an
 * UploadBatches object, which sendEvent logs and publishes through a shared AtomicReference.
 */
package app.runtime;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesStub extends y_2 implements EventService {
    public final AtomicReference result;
    public final ServiceConnector service;

    public UploadBatchesStub(ServiceConnector service, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.service = service;
    }

    @Override

    public final boolean a(int code, Parcel parcel, Parcel reply) {
        // Any code other than 2 returns false without reading the parcel.
        if (code != 2) {
            return false;
        }
        UploadBatches uploadBatches = (UploadBatches) z_2.a(parcel, UploadBatches.CREATOR);
        z_2.b(parcel);
        sendEvent(uploadBatches);
        return true;
    }

    @Override
    public final void sendEvent(UploadBatches uploadBatches) {
        AtomicReference atomicReference = this.result;
        // Logging, storing and notifyAll all happen under the reference's monitor, so woken
        // threads see the stored batches. The logged count comes from batches.size(), which is
        // read before the value is stored.
        synchronized (atomicReference) {
            Core core = (Core) this.service.core;
            Diagnostics diagnostics = core.logger;
            Core.requireInitialized(diagnostics);
            int count = uploadBatches.batches.size();
            diagnostics.info.log(count, "[sgtm] Got upload batches from service. count");
            atomicReference.set(uploadBatches);
            atomicReference.notifyAll();
        }
    }
}
