package app.database;

import app.data.UpsertAdapter;
import room.Database;

/**
 * Writes camera thumbnails through an upsert adapter.
 */
public final class CameraThumbnailDao {
    public final Database database;
    public final UpsertAdapter upsertAdapter;

    public CameraThumbnailDao(Database database) {
        this.database = database;
        // Kind 1 selects camera_thumbnails in both statements.
        this.upsertAdapter = new UpsertAdapter(6, new InsertStatement(1), new UpdateStatement(1));
    }
}
