/*
 * Binds a LocationEntity into a nine-column INSERT on locations, in the same column order as the
 * placeholders in createQuery. customId and lastArmedDate bind SQL NULL when absent.
 * reachabilityStatus is written through the name mapping in LocationDao, and armState is written
 * by enum constant name.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;
import app.connect.ArmState;
import entities.LocationEntity;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LocationInsertStatement extends EntityInsertAdapter {
    /**
     * Passed to LocationDao.reachabilityStatusToString, which does not read it.
     */
    public final LocationDao dao;

    public LocationInsertStatement(LocationDao dao) {
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        LocationEntity entity = (LocationEntity) obj;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.id);
        String customId = entity.customId;
        if (customId == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, customId);
        }
        statement.bindText(3, entity.name);
        statement.bindText(4, entity.endUserId);
        statement.bindLong(5, entity.rvtSeconds);
        statement.bindText(6, entity.timeZone);
        statement.bindText(7, LocationDao.reachabilityStatusToString(this.dao, entity.reachabilityStatus));
        ArmState armState = entity.armState;
        Intrinsics.checkNotNullParameter(armState, "armState");
        // Stored by name(), so reading it back with ArmState.valueOf works only while the constant
        // keeps that name.
        statement.bindText(8, armState.name());
        Long lastArmedDate = entity.lastArmedDate;
        if (lastArmedDate == null) {
            statement.bindNull(9);
        } else {
            // lastArmedDate is a nullable Long, unboxed here only after the null check.
            statement.bindLong(9, lastArmedDate.longValue());
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `locations` (`id`,`customId`,`name`,`endUserId`,`rvtSeconds`,`timeZone`,`reachabilityStatus`,`armState`,`lastArmedDate`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
