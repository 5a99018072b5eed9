package app.sync

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * The ids stored before a sync: the text column of every row [sql] selects (the Room queries of
 * DispatchLambda 20 and 22), read blocking so the stale set is computed against the old contents.
 */
internal fun storedIds(db: RoomDatabase, sql: String): Set<String> = performBlocking(db, true, false) { connection ->
    val statement = connection.prepare(sql)
    // The statement is closed in finally, so it is released even when stepping throws.
    try {
        val ids = ArrayList<String>()
        while (statement.step()) {
            // Only column 0 is read; duplicate ids collapse in toSet.
            ids.add(statement.getText(0))
        }
        ids
    } finally {
        statement.close()
    }
}.toSet()
