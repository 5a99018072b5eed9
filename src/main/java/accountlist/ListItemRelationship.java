/*
 * Value pair of an optional parent id and a list of child ids. equals, hashCode and toString use
 * both fields.
 */
package accountlist;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListItemRelationship {
    /**
     * May be null; equals then matches only another null parent, and hashCode counts it as 0.
     */
    public final String parentId;
    public final List childIds;

    public ListItemRelationship(String parentId, List childIds) {
        this.parentId = parentId;
        this.childIds = childIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListItemRelationship) {
                ListItemRelationship listItemRelationship = (ListItemRelationship) obj;
                // The parent is compared first with a null-tolerant check, then the child lists by
                // ordered element equality.
                if (Intrinsics.areEqual(this.parentId, listItemRelationship.parentId) && this.childIds.equals(listItemRelationship.childIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.parentId;
        // Example: a null parent with an empty child list gives 0 * 31 + 1 = 1, since an empty
        // List hashes to 1.
        return this.childIds.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ListItemRelationship(parentId=" + this.parentId + ", childIds=" + this.childIds + ")";
    }
}
