/*
 * Binder-side EventService implementation built on the inherited x_2 helpers. The binder,
 * descriptor and int are passed unchanged to the superclass.
 */
package app.runtime;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.internal.measurement.z_2;

public final class RemoteEventProxy extends x_2 implements EventService {

    public RemoteEventProxy(
        IBinder iBinder,
        String descriptor,
        int i) 
    {
        super(iBinder, descriptor, i);
    }
    
    @Override
    public final void sendEvent(AppEvent localIntent) 
        throws RemoteException
    {
        // The parcel from d() goes with the event to z_2.c and then to J, in that order.
        Parcel d = d();
        z_2.c(d, localIntent);
        J(d);
    }
}
