package app.connect;

import model.FilterState;
import model.SiteData;

/**
 * Combines the filter-state and site-data views of a site under one type.
 */
public interface SiteInfo extends FilterState, SiteData {
    // Both views declare it (FilterState with a default).
    @Override
    app.permissions.PermissionChecker getUserPermissions();
}
