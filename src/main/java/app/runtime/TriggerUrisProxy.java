/*
 * Sending side of the trigger URI callback: onTriggerUris writes the list as a typed list into the
 * Parcel returned by d and hands that Parcel to J.
 */
package app.runtime;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.x_2;

import java.util.List;

public final class TriggerUrisProxy extends x_2 implements TriggerUrisCallback {

    @Override
    public final void onTriggerUris(List list) throws RemoteException {
        Parcel parcel = d();
        parcel.writeTypedList(list);
        J(parcel);
    }

    public TriggerUrisProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
