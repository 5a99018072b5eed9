/*
 * Supplies DAO objects on demand through a no-argument function: each instance holds one database
 * and a selector fixed at construction. Every invoke() call builds a new DAO of the selected kind
 * over that database. Selectors 0 to 3 pick fixed DAO types, and any other value, negative ones
 * included, yields a CameraThumbnailDao.
 */
package app.database.internal;

import kotlin.jvm.functions.Function0;

import app.database.AlertRuleDao;
import app.database.CameraThumbnailDao;
import app.database.LocalDeviceDao;
import app.database.LocationDao;
import app.database.LocationQuery;

import net.rendadex.mobile.data.database.ApexMobileDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final int $id;
    public final ApexMobileDatabase_Impl database;

    public DaoFactory(ApexMobileDatabase_Impl database, int id) {
        this.$id = id;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return new LocalDeviceDao(this.database);
            case 1:
                return new LocationQuery(this.database);
            case 2:
                return new LocationDao(this.database);
            case 3:
                return new AlertRuleDao(this.database);
            default:
                return new CameraThumbnailDao(this.database);
        }
    }
}
