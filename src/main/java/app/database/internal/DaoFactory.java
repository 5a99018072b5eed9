package app.database.internal;

import ac.Function0;

import app.database.dao.AlertRuleDao_Impl;
import app.database.dao.CameraThumbnailDao_Impl;
import app.database.dao.LocalDeviceDao_Impl;
import app.database.dao.LocationDao_Impl;
import app.database.dao.TenantDao_Impl;

import net.rendadex.mobile.data.database.ApexMobileDatabase_Impl;

/**
 * Builds one DAO per call, picked by $id, all sharing the same database.
 */
public final class DaoFactory implements Function0 {
    public final int $id;
    public final ApexMobileDatabase_Impl database;

    public DaoFactory(ApexMobileDatabase_Impl database, int id) {
        this.$id = id;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 3 falls through to the thumbnail DAO, so a new DAO needs its own
        // case added before the default.
        switch (this.$id) {
            case 0:
                return new LocalDeviceDao_Impl(this.database);
            case 1:
                return new TenantDao_Impl(this.database);
            case 2:
                return new LocationDao_Impl(this.database);
            case 3:
                return new AlertRuleDao_Impl(this.database);
            default:
                return new CameraThumbnailDao_Impl(this.database);
        }
    }
}
