/*
 * Runs one request chosen by mode and delivers its outcome through a shared AtomicReference. Modes
 * 2, 3, 4, 5 and the default each read a flag of a different type (boolean, long, string, int,
 * double) for the current app id. Each stores the value while holding the reference's monitor and
 * calls notify in a finally block, so a waiting thread wakes even when the read throws. Modes 0
 * and 1 instead pass the reference to the service connector, which runs a z1_2 job in the
 * background.
 */
package app.runtime;

import android.os.Bundle;

import com.bugsnag.android.z1_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 5 fall to the double-flag read.
     */
    public final int mode;
    public final Controller owner;
    /**
     * Serves both as the result slot and as the monitor for handing the result to a waiting
     * thread.
     */
    public final AtomicReference result;

    public ResultTask(Controller owner, AtomicReference result, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    /**
     * Same steps as the flag branches in run, for the int flag; used by mode 5.
     */
    private void fetchAndNotify() {
        AtomicReference lock = this.result;
        synchronized (lock) {
            try {
                Core core = (Core) this.owner.core;
                FlagProvider flagProvider = core.flagProvider;
                FlagContext context = core.getContext();
                this.result.set(flagProvider.getIntFlag(context.getAppId(), FlagKeys.INT_FLAG));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Controller controller = this.owner;
                ServiceState state = ((Core) controller.core).state;
                Core.checkNotNull(state);
                // The service state's extras are converted to a Bundle and passed as the job's
                // argument.
                Bundle bundle = state.extras.toBundle();
                ServiceConnector connector = ((Core) controller.core).getServiceConnector();
                AtomicReference reference = this.result;
                // Both checks run before the request is prepared and scheduled; mode 1 keeps the
                // same order.
                connector.verifyAccess();
                connector.verifyThread();
                RequestConfig config = connector.prepareRequest(false);
                connector.runOnBackground(new z1_2(connector, reference, config, bundle, 5));
                return;
            case 1:
                ServiceConnector connector2 = ((Core) this.owner.core).getServiceConnector();
                // The request carries a one-element list holding the numeric value of
                // ClientType.SGTM_CLIENT, wrapped in a DataTypeList.
                ClientType[] clientTypes = {ClientType.SGTM_CLIENT};
                ArrayList list = new ArrayList(1);
                list.add(Integer.valueOf(clientTypes[0].value));
                DataTypeList typeList = new DataTypeList(list);
                AtomicReference reference2 = this.result;
                connector2.verifyAccess();
                connector2.verifyThread();
                RequestConfig config2 = connector2.prepareRequest(false);
                connector2.runOnBackground(new z1_2(connector2, reference2, config2, typeList, 6));
                return;
            case 2:
                AtomicReference lock = this.result;
                synchronized (lock) {
                    try {
                        Core core = (Core) this.owner.core;
                        FlagProvider flagProvider = core.flagProvider;
                        FlagContext context = core.getContext();
                        // The value is set while the monitor is held, so a waiter that wakes after
                        // notify sees it.
                        this.result.set(flagProvider.getBooleanFlag(context.getAppId(), FlagKeys.BOOLEAN_FLAG));
                    } finally {
                        // notify wakes only one thread waiting on this reference, unlike the
                        // notifyAll used by the binder stubs.
                        this.result.notify();
                    }
                }
                return;
            case 3:
                AtomicReference lock2 = this.result;
                synchronized (lock2) {
                    try {
                        Core core2 = (Core) this.owner.core;
                        FlagProvider flagProvider2 = core2.flagProvider;
                        FlagContext context2 = core2.getContext();
                        this.result.set(flagProvider2.getLongFlag(context2.getAppId(), FlagKeys.LONG_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 4:
                AtomicReference lock3 = this.result;
                synchronized (lock3) {
                    try {
                        Core core3 = (Core) this.owner.core;
                        FlagProvider flagProvider3 = core3.flagProvider;
                        FlagContext context3 = core3.getContext();
                        this.result.set(flagProvider3.getStringFlag(context3.getAppId(), FlagKeys.STRING_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            case 5:
                fetchAndNotify();
                return;
            default:
                AtomicReference lock4 = this.result;
                synchronized (lock4) {
                    try {
                        Core core4 = (Core) this.owner.core;
                        FlagProvider flagProvider4 = core4.flagProvider;
                        FlagContext context4 = core4.getContext();
                        this.result.set(flagProvider4.getDoubleFlag(context4.getAppId(), FlagKeys.DOUBLE_FLAG));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
