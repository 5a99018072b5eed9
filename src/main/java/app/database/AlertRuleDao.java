/*
 * Pairs the Room database with an alert-rule upsert adapter built from the kind-0 insert and
 * update statements.
 */
package app.database;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class AlertRuleDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public AlertRuleDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new InsertStatement(0), new UpdateStatement(0));
    }
}
