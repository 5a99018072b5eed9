/*
 * Runs one SQL write on a given connection as a Kotlin Function1. It prepares the stored SQL,
 * binds each argument as text in iteration order, steps the statement once and closes it. Each
 * value of kind takes the same steps. Any exception escapes unwrapped through sneakyThrow.
 */
package app.database;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ArgsStatementRunner implements Function1 {
    public final int kind;
    public final String sql;
    /**
     * Bound in iterator order, so the collection's order must match the placeholder order in sql,
     * and each element must be a String.
     */
    public final Collection args;

    public ArgsStatementRunner(String sql, Collection args, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Collection collection = this.args;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare(this.sql);
                    try {
                        Iterator it = collection.iterator();
                        // SQLite parameters are 1-based, so args ["a", "b"] bind to the first and
                        // second ? in sql.
                        int index = 1;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // Only one step is taken and its boolean result is ignored, so no result
                        // rows are read.
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when a bind or step
                        // throws.
                        statement.close();
                    }
                    break;
                }
                case 1: {
                    Collection collection = this.args;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare(this.sql);
                    try {
                        Iterator it = collection.iterator();
                        int index = 1;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
                default: {
                    Collection collection = this.args;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare(this.sql);
                    try {
                        Iterator it = collection.iterator();
                        int index = 1;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    break;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Passes the original throwable on, checked or not, so callers see the exception type
            // the statement raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the statement without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the given throwable unchanged, and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
