/*
 * Receiving side of the trigger URI callback: it unpacks an incoming transaction and publishes the
 * list through a shared AtomicReference for a waiting thread.
 */
package app.runtime;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisStub extends y_2 implements TriggerUrisCallback {
    public final AtomicReference reference;

    public TriggerUrisStub(AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");

        this.reference = atomicReference;
    }

    @Override

    public final boolean a(int code, Parcel parcel, Parcel reply) {
        // Only transaction code 2 is handled; false is returned for any other code.
        if (code != 2) {
            return false;
        }
        ArrayList uris = parcel.createTypedArrayList(TriggerUri.CREATOR);
        z_2.b(parcel);
        onTriggerUris(uris);
        return true;
    }

    @Override
    public final void onTriggerUris(List list) {
        AtomicReference atomicReference = this.reference;
        synchronized (atomicReference) {
            // The list is set and every waiter is woken inside the same monitor, so a thread woken
            // by notifyAll finds the list already stored.
            atomicReference.set(list);
            atomicReference.notifyAll();
        }
    }
}
