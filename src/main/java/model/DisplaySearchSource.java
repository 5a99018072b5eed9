/*
 * Selectable entry that pairs a display name with a raw list of search sources, compared by value
 * including its mutable selection flag.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DisplaySearchSource {
    public final String displayName;
    public final List searchSources;
    /**
     * This field is mutable and part of equals and hashCode, so flipping it changes both. An
     * instance held in a hash-based set, or used as a map key, is no longer found after such a
     * change.
     */
    public boolean isSelected;

    /**
     * Only displayName is null-checked.
     */
    public DisplaySearchSource(final String displayName, final List searchSources, final boolean isSelected) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
        this.searchSources = searchSources;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisplaySearchSource)) {
            return false;
        }
        final DisplaySearchSource displaySearchSource;
        displaySearchSource = (DisplaySearchSource)o;
        // searchSources may be null, and areEqual treats two nulls as equal.
        return Intrinsics.areEqual(this.displayName, displaySearchSource.displayName) && Intrinsics.areEqual(this.searchSources, displaySearchSource.searchSources) && this.isSelected == displaySearchSource.isSelected;
    }

    @Override
    public final int hashCode() {
        // A null searchSources hashes as zero.
        return Boolean.hashCode(this.isSelected) + ((this.searchSources == null ? 0 : this.searchSources.hashCode()) + this.displayName.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        return "DisplaySearchSource(displayName=" + this.displayName + ", searchSources=" + this.searchSources + ", isSelected=" + this.isSelected + ")";
    }
}
