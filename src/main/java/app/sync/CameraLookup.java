package app.sync;

import app.connect.Site;
import app.database.LocationDao;
import app.mapping.ReportMapper;
import app.regex.LocationQuery;
import entities.LocationEntity;

public final class CameraLookup {
    public final LocationDao store;

    public CameraLookup(LocationDao locationDao) {
        this.store = locationDao;
    }

    /**
     * Looks up one location by id and maps it to a Site; returns null when there is no matching
     * row.
     */
    public final Site findCamera(String id) {
        // Rejects a null id before it reaches the query.
        bc.k_2.e(id, "id");
        LocationDao store = this.store;
        // Runs the LocationQuery in mode 4 on the DAO's database and casts the result to
        // LocationEntity.
        LocationEntity locationEntity = (LocationEntity) e.g_2.C(store.database, true, false, new LocationQuery(id, store, 4));
        if (locationEntity != null) {
            return ReportMapper.toSite(locationEntity);
        }
        return null;
    }
}
