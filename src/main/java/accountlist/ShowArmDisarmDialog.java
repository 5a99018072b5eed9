/*
 * Action asking the UI to show the arm/disarm dialog for one location; two actions are equal, and
 * hash alike, exactly when their locations are equal.
 */
package accountlist;

import app.connect.Site;
import kotlin.jvm.internal.Intrinsics;

public final class ShowArmDisarmDialog extends NavigationAction {
    public final Site location;

    public ShowArmDisarmDialog(Site location) {
        super();
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // null or any other type is never equal.
        if (!(o instanceof ShowArmDisarmDialog)) return false;
        ShowArmDisarmDialog showArmDisarmDialog = (ShowArmDisarmDialog) o;
        if (!Intrinsics.areEqual(location, showArmDisarmDialog.location)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return location.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowArmDisarmDialog(location=" + location + ")";
    }
}
