/*
 * Binder interface with a single call that sends an AppEvent and may throw RemoteException.
 */
package app.runtime;

import android.os.IInterface;
import android.os.RemoteException;

public interface EventService extends IInterface {

    void sendEvent(AppEvent event) throws RemoteException;
}
