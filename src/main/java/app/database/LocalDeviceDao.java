package app.database;

import app.data.UpsertAdapter;
import room.Database;

/**
 * Writes local devices through an upsert adapter.
 */
public final class LocalDeviceDao {
    public final Database database;
    public final UpsertAdapter upsertAdapter;

    public LocalDeviceDao(Database database) {
        this.database = database;
        // Kind 2 selects local_devices in both statements.
        this.upsertAdapter = new UpsertAdapter(6, new InsertStatement(2), new UpdateStatement(2));
    }
}
