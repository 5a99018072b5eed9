/*
 * Runs one of two database jobs, chosen by kind, against the SqlDatabase passed to execute. Kind 0
 * prunes old finished work specs in one transaction, and kind 1 hands the database to a stored
 * DispatchingLambda.
 */
package app.task;

import app.collect.Intrinsics;
import app.sqlite.SqlDatabase;
import app.work.Clock;

import lambdas.DispatchingLambda;

public final class DatabaseTask {

    /**
     * Set by the constructor that is used: 0 for the Clock one and 1 for the DispatchingLambda
     * one; any other value would also take the lambda path.
     */
    public final int kind;

    public final Object target;

    public DatabaseTask(DispatchingLambda target) {
        this.kind = 1;
        this.target = target;
    }

    public final void execute(SqlDatabase db) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(db, "db");
                db.beginTransaction();
                try {
                    ((Clock) this.target).getClass();
                    // Deletes work specs in state 2, 3 or 5 whose last enqueue time plus retention
                    // is before now minus the prune threshold, but only where no dependency names
                    // the spec as a prerequisite of work outside those states.
                    db.execSQL("DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < " + (System.currentTimeMillis() - WorkDatabaseConstants.PRUNE_THRESHOLD_MILLIS) + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                    // Success is marked only after the delete returns; if execSQL throws,
                    // endTransaction in finally ends the transaction without it being marked.
                    db.setTransactionSuccessful();
                    return;
                } finally {
                    db.endTransaction();
                }
            default:
                Intrinsics.checkNotNullParameter(db, "db");
                ((DispatchingLambda) this.target).invoke(db);
                return;
        }
    }

    public DatabaseTask(Clock clock) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.target = clock;
    }
}
