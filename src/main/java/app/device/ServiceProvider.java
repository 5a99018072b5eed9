/*
 * Supplies objects by a fixed index: a() maps each index to a class and looks that class up
 * through l9.b_2.r().c.d.a, using the class reference from x_2.a.b. Several indexes share a class;
 * for example, 0 and 2 both ask for CloudDeviceRepository, and 6, 12 and 13 ask for Flags.
 */
package app.device;

import android.content.Context;

import app.devices.CloudDeviceRepository;
import app.devices.DeviceManager;
import app.devices.EventSearchRepository;
import app.devices.Flags;
import app.session.SessionStore;
import app.sync.AlertRuleSync;
import app.sync.SourceHolder;

import app.collect.x_2;

import net.rendadex.mobile.APXApplication;
import net.rendadex.mobile.cloud.CloudAccount;

public final class ServiceProvider implements ac.a_2 {
    /**
     * Picks the class requested in a(); it is set once in the constructor.
     */
    public final int index;

    public ServiceProvider(di.a_2 component, int index) {
        this.index = index;
    }

    @Override
    public final Object a() {
        // Indexes 0 to 13 have their own cases. Any other value, including a negative one, falls
        // to the default and asks for AlertRuleSync, the same as index 7.
        switch (this.index) {
            case 0:
                return l9.b_2.r().c.d.a(x_2.a.b(CloudDeviceRepository.class), null, null);
            case 1:
                return l9.b_2.r().c.d.a(x_2.a.b(SourceHolder.class), null, null);
            case 2:
                return l9.b_2.r().c.d.a(x_2.a.b(CloudDeviceRepository.class), null, null);
            case 3:
                return l9.b_2.r().c.d.a(x_2.a.b(EventSearchRepository.class), null, null);
            case 4:
                return l9.b_2.r().c.d.a(x_2.a.b(CloudAccount.class), null, null);
            case 5:
                return l9.b_2.r().c.d.a(x_2.a.b(APXApplication.class), null, null);
            case 6:
                return l9.b_2.r().c.d.a(x_2.a.b(Flags.class), null, null);
            case 7:
                return l9.b_2.r().c.d.a(x_2.a.b(AlertRuleSync.class), null, null);
            case 8:
                return l9.b_2.r().c.d.a(x_2.a.b(Context.class), null, null);
            case 9:
                return l9.b_2.r().c.d.a(x_2.a.b(CloudAccount.class), null, null);
            case 10:
                return l9.b_2.r().c.d.a(x_2.a.b(SessionStore.class), null, null);
            case 11:
                return l9.b_2.r().c.d.a(x_2.a.b(DeviceManager.class), null, null);
            case 12:
                return l9.b_2.r().c.d.a(x_2.a.b(Flags.class), null, null);
            case 13:
                return l9.b_2.r().c.d.a(x_2.a.b(Flags.class), null, null);
            default:
                return l9.b_2.r().c.d.a(x_2.a.b(AlertRuleSync.class), null, null);
        }
    }
}
