package app.database;

import app.data.UpsertAdapter;
import room.Database;

/**
 * Writes alert rules through an upsert adapter that pairs insert and update for the same table.
 */
public final class AlertRuleDao {
    public final Database database;
    public final UpsertAdapter upsertAdapter;

    public AlertRuleDao(Database database) {
        this.database = database;
        // Kind 0 selects alert_rules in both statements.
        this.upsertAdapter = new UpsertAdapter(6, new InsertStatement(0), new UpdateStatement(0));
    }
}
