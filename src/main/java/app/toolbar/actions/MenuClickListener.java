/*
 * Click listener with two behaviours chosen by index: 0 opens the account popup menu anchored to a
 * toolbar button, and any other index activates a relay for one list entry. The three Object slots
 * are cast per case, so their order must match the index. For case 0 they are the toolbar, the
 * anchor button and the item handler; otherwise they are the adapter, the view holder and the
 * scope entry.
 */
package app.toolbar.actions;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import kotlin.Unit;


import app.cameraui.CameraItemViewHolder;
import app.cameraui.RelayListAdapter;

import app.connect.Site;

import app.device.CloudDevice;

import app.relay.ScopeEntry;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.toolbar.AppToolbar;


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
                Function1 itemHandler = (Function1) third;
                // The popup is styled with AppPopupMenu, and its item clicks reach the handler
                // through MenuItemListener, whose Boolean result tells the menu whether the item
                // was handled.
                PopupMenu popupMenu = new PopupMenu(appToolbar.getContext(), imageButton, 0, 0, R.style.AppPopupMenu);
                popupMenu.getMenuInflater().inflate(R.menu.account_list_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemListener(itemHandler));
                popupMenu.show();
                return;
            default:
                CameraItemViewHolder cameraItemViewHolder = (CameraItemViewHolder) second;
                final ScopeEntry scopeEntry = (ScopeEntry) third;
                RelayListAdapter relayListAdapter = (RelayListAdapter) first;
                // The whole adapter is disabled and redrawn before the request starts, so no row
                // can start another activation until the callback re-enables the list.
                relayListAdapter.disabled = true;
                relayListAdapter.notifyDataSetChanged();
                cameraItemViewHolder.icon.setVisibility(View.VISIBLE);
                Site site = relayListAdapter.cloudLocation;
                // The list is enabled again 2 s after the result (DispatchingLambda case 20).
                final Function1<Boolean, Unit> dispatchingLambda = activated -> {
                    relayListAdapter.mainHandler.postDelayed(() -> {
                        relayListAdapter.disabled = false;
                        relayListAdapter.notifyDataSetChanged();
                    }, 2000L);
                    return Unit.INSTANCE;
                };
                site.getClass();
                // Searches a copy of the site's device list for the first device whose id equals
                // the entry's id, using null-tolerant equality; candidate ends null when nothing
                // matches.
                Iterator it = CollectionsKt.toList(site.devices.devices).iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((CloudDevice) candidate).deviceId, scopeEntry.deviceId)) {
                        break;
                    }
                }
                final CloudDevice cloudDevice = (CloudDevice) candidate;
                // With no matching device the callback still runs, with false, so the list is
                // re-enabled after the same delay instead of staying disabled.
                if (cloudDevice == null) {
                    scopeEntry.toString();
                    dispatchingLambda.invoke(Boolean.FALSE);
                    return;
                }
                RelayActivation.launchRelayActivation(site.scope, cloudDevice, scopeEntry, dispatchingLambda);
                return;
        }
    }
}
