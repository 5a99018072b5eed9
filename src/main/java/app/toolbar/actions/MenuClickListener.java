package app.toolbar.actions;

import ac.k_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import app.background.TaskCoroutine;

import lambdas.DispatchingLambda;

import app.cameraui.CameraItemViewHolder;
import app.cameraui.RelayListAdapter;

import app.connect.Site;

import app.device.CloudDevice;

import app.scope.ScopeEntry;

import java.util.Iterator;

import nb.n_2;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;

import ve.b0_2;

/**
 * One click listener type for two unrelated handlers; the constructor's three objects mean
 * different things per index, so callers must pass them in the order the chosen case casts them.
 */
public final class MenuClickListener implements View.OnClickListener {
    // Selects which click handler this instance performs
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public MenuClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (index) {
            case 0:
                final AppToolbar appToolbar = (AppToolbar) first;
                ImageButton imageButton = (ImageButton) second;
                k_2 itemHandler = (k_2) third;
                // The popup anchors to the overflow button and uses the app popup style; item
                // clicks go to the handler passed as third.
                PopupMenu popupMenu = new PopupMenu(appToolbar.getContext(), imageButton, 0, 0, R.style.AppPopupMenu);
                popupMenu.getMenuInflater().inflate(R.menu.account_list_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemListener(itemHandler));
                popupMenu.show();
                return;
            default:
                CameraItemViewHolder cameraItemViewHolder = (CameraItemViewHolder) second;
                final ScopeEntry scopeEntry = (ScopeEntry) third;
                RelayListAdapter relayListAdapter = (RelayListAdapter) first;
                // Disables the adapter and shows the row's progress icon before the lookup so
                // repeated taps are blocked while the request runs.
                relayListAdapter.disabled = true;
                relayListAdapter.f();
                cameraItemViewHolder.icon.setVisibility(0);
                Site site = relayListAdapter.cloudLocation;
                final DispatchingLambda dispatchingLambda = new DispatchingLambda(relayListAdapter, 20);
                site.getClass();
                // Linear search over a snapshot of the site's devices for the first one whose id
                // matches the entry's device id; a duplicate id resolves to the earliest.
                Iterator it = n_2.L0(site.devices.s).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (bc.k_2.a(((CloudDevice) candidate).deviceId, scopeEntry.deviceId)) {
                        break;
                    }
                }
                final CloudDevice cloudDevice = (CloudDevice) candidate;
                // No matching device reports failure through the same callback a finished task
                // would use, so the adapter's re-enable path still runs.
                if (cloudDevice == null) {
                    scopeEntry.toString();
                    Site.LOG.getClass();
                    dispatchingLambda.k(Boolean.FALSE);
                    return;
                }
                // The task runs on the site's scope, so its lifetime follows the site, not this
                // view.
                b0_2.w(site.scope, null, null, new TaskCoroutine(cloudDevice, scopeEntry, dispatchingLambda, null, 3), 3);
                return;
        }
    }
}
