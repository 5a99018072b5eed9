/*
 * Looks up one location by id in the Room database and maps it to a Site, returning null when no
 * row matches. The query runs on the calling thread through DBUtil.performBlocking, read-only and
 * outside a transaction.
 */
package app.sync;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.connect.ArmState;
import app.connect.Site;
import app.database.LocationDao;
import app.mapping.ReportMapper;
import entities.LocationEntity;
import kotlin.jvm.internal.Intrinsics;

public final class CameraLookup {
    public final LocationDao store;

    public CameraLookup(LocationDao locationDao) {
        this.store = locationDao;
    }

    public final Site findCamera(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        LocationDao store = this.store;
        // Reads the location row with this id on the DAO's database.
        LocationEntity locationEntity = DBUtil.performBlocking(store.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT `id`,`customId`,`name`,`endUserId`,`rvtSeconds`,`timeZone`,`reachabilityStatus`,`armState`,`lastArmedDate` FROM `locations` WHERE `id` = ?");
            try {
                statement.bindText(1, id);
                // No row: the lambda returns null, and findCamera then returns null as well.
                if (!statement.step()) {
                    return null;
                }
                ArmState armState;
                // An armState text matching no ArmState constant falls back to NONE rather than
                // failing the read.
                try {
                    armState = ArmState.valueOf(statement.getText(7));
                } catch (IllegalArgumentException e) {
                    armState = ArmState.NONE;
                }
                // Indexes follow the SELECT list. Columns 1 (customId) and 8 (lastArmedDate) may
                // be null, and rvtSeconds is narrowed from long to int.
                return new LocationEntity(statement.getText(0), statement.isNull(1) ? null : statement.getText(1), statement.getText(2), statement.getText(3), (int) statement.getLong(4), statement.getText(5), LocationDao.parseReachabilityStatus(statement.getText(6)), armState, statement.isNull(8) ? null : Long.valueOf(statement.getLong(8)));
            } finally {
                // The finally block closes the statement on every path, including the early null
                // return.
                statement.close();
            }
        });
        if (locationEntity != null) {
            return ReportMapper.toSite(locationEntity);
        }
        return null;
    }
}
