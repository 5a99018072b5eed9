/*
 * Pairs the Room database with a camera-thumbnail upsert adapter built from the kind-1 insert and
 * update statements, keyed by cameraId.
 */
package app.database;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class CameraThumbnailDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public CameraThumbnailDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new InsertStatement(1), new UpdateStatement(1));
    }
}
