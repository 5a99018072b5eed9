/*
 * Mutable wrapper around a raw list of display search sources. It can report whether every entry
 * is selected and compares by list contents.
 */
package model;

import java.util.ArrayList;

public final class DisplaySearchSourceCollection {
    public ArrayList displaySources;

    public DisplaySearchSourceCollection(final ArrayList displaySources) {
        this.displaySources = displaySources;
    }

    /**
     * Returns true for an empty list, false at the first unselected entry, and true otherwise.
     * Every element is cast to DisplaySearchSource, so any other element type throws
     * ClassCastException, and a null list throws as well.
     */
    public final boolean allSelected() {
        final ArrayList displaySources;
        displaySources = this.displaySources;
        if (!displaySources.isEmpty()) {
            for (final DisplaySearchSource source : (ArrayList<DisplaySearchSource>) displaySources) {
                if (!source.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DisplaySearchSourceCollection) {
                final DisplaySearchSourceCollection displaySearchSourceCollection;
                displaySearchSourceCollection = (DisplaySearchSourceCollection)o;
                // Delegates to the list's equals, so both the order of entries and each entry's
                // selection state matter.
                if (this.displaySources.equals(displaySearchSourceCollection.displaySources)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.displaySources.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplaySearchSourceCollection(displaySources=" + this.displaySources + ")";
    }
}
