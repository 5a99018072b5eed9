/*
 * Row model for an account that can open into child rows. It holds the child list, flags for
 * whether it can expand and whether children are loading, a nesting depth and an optional
 * expansion state. Equality and hashing cover all eight fields, including the whole child list, so
 * a change in any child makes the rows unequal. It implements the same ListItem contract as
 * Account, so both can sit in one list.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcelable;

import java.util.List;

public final class ExpandableAccount implements ListItem {
    public final Parcelable originalItem;
    public final String itemId;
    public final String itemName;
    public final boolean isExpandable;
    public final boolean isLoadingChildren;
    public final List children;
    public final int depth;
    /**
     * Not null-checked and allowed to be null; equals and hashCode both handle the null case.
     */
    public final ExpansionState expansionState;

    /**
     * The two flags are stored independently of each other and of children. children must be
     * non-null but may be empty.
     */
    public ExpandableAccount(Parcelable item, String itemId, String itemName, boolean isExpandable, boolean isLoadingChildren, List children, int depth, ExpansionState expansionState) {
        Intrinsics.checkNotNullParameter(item, "originalItem");
        Intrinsics.checkNotNullParameter(itemId, "id");
        Intrinsics.checkNotNullParameter(itemName, "name");
        Intrinsics.checkNotNullParameter(children, "children");
        this.originalItem = item;
        this.itemId = itemId;
        this.itemName = itemName;
        this.isExpandable = isExpandable;
        this.isLoadingChildren = isLoadingChildren;
        this.children = children;
        this.depth = depth;
        this.expansionState = expansionState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableAccount)) {
            return false;
        }
        ExpandableAccount expandableAccount = (ExpandableAccount) obj;
        if (!Intrinsics.areEqual(this.originalItem, expandableAccount.originalItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemId, expandableAccount.itemId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemName, expandableAccount.itemName)) {
            return false;
        }
        if (this.isExpandable != expandableAccount.isExpandable) {
            return false;
        }
        if (this.isLoadingChildren != expandableAccount.isLoadingChildren) {
            return false;
        }
        // List equality compares the elements in order, so the same children in a different order
        // count as a change.
        if (!Intrinsics.areEqual(this.children, expandableAccount.children)) {
            return false;
        }
        if (this.depth != expandableAccount.depth) {
            return false;
        }
        // Reference comparison also matches when both sides are null.
        return this.expansionState == expandableAccount.expansionState;
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    @Override
    public final String getId() {
        return this.itemId;
    }

    @Override
    public final String getName() {
        return this.itemName;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.originalItem.hashCode();
        int m = (this.itemName.hashCode() + (this.itemId.hashCode() + hashCode * 31) * 31) * 31;
        // The booleans are folded in after the id and name, in field order.
        int combine = (Boolean.hashCode(this.isLoadingChildren) + (Boolean.hashCode(this.isExpandable) + m) * 31) * 31;
        int m2 = (Integer.hashCode(this.depth) + (this.children.hashCode() + combine) * 31) * 31;
        ExpansionState expansionState = this.expansionState;
        // A null expansion state adds 0, so null and a state that hashes to 0 share a hash but
        // still differ under equals.
        return m2 + (expansionState == null ? 0 : expansionState.hashCode());
    }

    @Override
    public final String toString() {
        // The full child list is printed, so the string grows with the number of children.
        return "ExpandableAccount(originalItem=" + this.originalItem + ", id=" + this.itemId + ", name=" + this.itemName + ", isExpandable=" + this.isExpandable + ", isLoadingChildren=" + this.isLoadingChildren + ", children=" + this.children + ", depth=" + this.depth + ", expansionState=" + this.expansionState + ")";
    }
}
