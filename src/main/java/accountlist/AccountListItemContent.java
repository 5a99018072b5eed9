/*
 * Renders one row of the account list for a given index. It picks the item from allItems and
 * builds an item-animation element. It then hands the item to the Account row or the
 * ExpandableAccount row depending on its type, and ends with a call that receives the item's
 * depth. All callbacks, the full-version flag and uiState are captured at construction and only
 * read.
 */
package accountlist;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import com.google.android.gms.internal.measurement.e6_2;

import java.util.List;

import t.z0_2;

import ac.Function1;
import ac.Function4;
import app.collect.Lambda;
import mb.Unit;

public final class AccountListItemContent extends Lambda implements Function4 {
    public final List allItems;
    public final Function1 onItemClick;
    public final Function1 onItemAction;
    public final boolean isFullVersion;
    public final AccountListUiState uiState;

    public AccountListItemContent(List list, Function1 onItemClick, Function1 onItemAction, boolean isFullVersion, AccountListUiState uiState) {
        super(4);
        this.allItems = list;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.isFullVersion = isFullVersion;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) obj;
        int index = ((Number) obj2).intValue();
        t0.n_2 composer = (t0.n_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Bits 0x6 of changed describe scope and bits 0x30 describe index. A zero slice is filled
        // from composer.g or composer.e, giving 4 or 2 for scope and 32 or 16 for index.
        if ((changed & 6) == 0) {
            dirty = (composer.g(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(index) ? 32 : 16;
        }
        // The second argument is false only when dirty has bits 0x80, 0x10 and 0x02 set and 0x01
        // clear. For example, changed 0x80 with both queries false gives dirty 0x80|2|16 = 146,
        // and (146 & 0x93) == 146.
        if (composer.K(dirty & 1, (dirty & 0x93) != 146)) {
            ListItem listItem = (ListItem) allItems.get(index);
            composer.S(-1207495794);
            z0_2 fadeOutSpec = t.e_2.m(100, 0, null, 6);
            t.g0_2 fadeInSpec = t.e_2.l(5, null);
            long one = 1;
            // The long packs 1 into both its upper and its lower 32 bits.
            t.g0_2 placementSpec = t.e_2.l(1, new a3.j(one << 32 | one & 0xffffffffL));
            ((c0.e_2) scope).getClass();
            LazyLayoutAnimateItemElement element = new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec);
            if (listItem instanceof Account) {
                composer.S(-1207296341);
                Account account = (Account) listItem;
                boolean fullVersion = this.isFullVersion;
                v1.c_2.a(account, onItemClick, onItemAction, element, fullVersion, composer, 0);
                composer.p(false);
            } else {
                // Any other item type ends rendering with a thrown e6_2, so allItems may hold only
                // these two types.
                if (!(listItem instanceof ExpandableAccount)) {
                    composer.S(-1840061825);
                    composer.p(false);
                    throw new e6_2(0);
                }
                composer.S(-1206989472);
                ExpandableAccount expandableAccount = (ExpandableAccount) listItem;
                boolean searching = !se.k_2.j0(uiState.searchQuery);
                // Expandable rows get onItemAction but not onItemClick.
                a.a_2.C(0, onItemAction, element, expandableAccount, composer, searching);
                composer.p(false);
            }
            a6.z_2.d(listItem.getDepth(), composer, 0);
            composer.p(false);
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
