/*
 * Pairs the Room database with a local-device upsert adapter built from the kind-2 insert and
 * update statements, keyed by deviceId.
 */
package app.database;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class LocalDeviceDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public LocalDeviceDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new InsertStatement(2), new UpdateStatement(2));
    }
}
