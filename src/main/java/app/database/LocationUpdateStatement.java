/*
 * Binds a LocationEntity into an UPDATE on locations that rewrites all nine columns of the row
 * whose id matches. The entity id is bound twice, as the new value at position 1 and as the WHERE
 * key at position 10, so the row keeps its id.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;
import app.connect.ArmState;
import entities.LocationEntity;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class LocationUpdateStatement extends EntityDeleteOrUpdateAdapter {
    /**
     * Passed to LocationDao.reachabilityStatusToString, which does not read it.
     */
    public final LocationDao dao;

    public LocationUpdateStatement(LocationDao dao) {
        this.dao = dao;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        LocationEntity entity = (LocationEntity) obj;
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Held in a local because it is bound both at position 1 and at position 10.
        String id = entity.id;
        statement.bindText(1, id);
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
        // Stored by constant name, matching the insert, so both paths write the same text.
        statement.bindText(8, armState.name());
        Long lastArmedDate = entity.lastArmedDate;
        if (lastArmedDate == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, lastArmedDate.longValue());
        }
        // This is the WHERE key, so an entity whose id is not in the table updates no row.
        statement.bindText(10, id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `locations` SET `id` = ?,`customId` = ?,`name` = ?,`endUserId` = ?,`rvtSeconds` = ?,`timeZone` = ?,`reachabilityStatus` = ?,`armState` = ?,`lastArmedDate` = ? WHERE `id` = ?";
    }
}
