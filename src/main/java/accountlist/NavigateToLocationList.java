/*
 * Action carrying the end user whose locations should be shown next; it is compared and hashed
 * only by that end user.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;
import model.NamedTenant;

public final class NavigateToLocationList extends NavigationAction {
    public final NamedTenant endUser;

    public NavigateToLocationList(NamedTenant endUser) {
        super();
        Intrinsics.checkNotNullParameter(endUser, "endUser");
        this.endUser = endUser;
    }

    /**
     * Two actions for equal end users are equal, consistent with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigateToLocationList other)) return false;
        if (!Intrinsics.areEqual(endUser, other.endUser)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return endUser.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToLocationList(endUser=" + endUser + ")";
    }
}
