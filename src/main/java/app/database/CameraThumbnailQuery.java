/*
 * Runs a read query on a given connection with camera ids bound as text, then shapes the rows
 * according to kind. Kind 0 returns an ArrayList of CameraThumbnailEntity, one per row. Any other
 * kind returns a LinkedHashMap from cameraId to thumbnailUrl that keeps the first URL seen for
 * each id. Statements are closed in finally, and exceptions escape unwrapped.
 */
package app.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.util.SQLiteStatementUtil;
import entities.CameraThumbnailEntity;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CameraThumbnailQuery implements Function1 {
    public final int kind;
    public final String sql;
    /**
     * Camera ids, bound in iteration order to the 1-based placeholders of sql. Each element must
     * be a String.
     */
    public final ArrayList args;

    public CameraThumbnailQuery(int kind, String sql, ArrayList args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ArrayList cameraIds = this.args;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare(this.sql);
                    ArrayList thumbnails;
                    try {
                        Iterator it = cameraIds.iterator();
                        int index = 1;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // getColumnIndexOrThrow fails when the result has no column of that name,
                        // so sql must select cameraId, thumbnail and thumbnailUrl under these
                        // names.
                        int cameraIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cameraId");
                        int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
                        int thumbnailUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailUrl");
                        thumbnails = new ArrayList<>();
                        // step returns false once the rows run out, so a query with no rows yields
                        // an empty list.
                        while (statement.step()) {
                            String cameraId = statement.getText(cameraIdColumn);
                            byte[] thumbnail = statement.getBlob(thumbnailColumn);
                            String thumbnailUrl = statement.getText(thumbnailUrlColumn);
                            // The constructor takes cameraId, thumbnailUrl and thumbnail in that
                            // order, which differs from the column order read above.
                            thumbnails.add(new CameraThumbnailEntity(cameraId, thumbnailUrl, thumbnail));
                        }
                    } finally {
                        statement.close();
                    }
                    // Returned only after the finally block has closed the statement.
                    return thumbnails;
                }
                default: {
                    ArrayList cameraIds = this.args;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    SQLiteStatement statement = connection.prepare(this.sql);
                    Map thumbnailUrls;
                    try {
                        Iterator it = cameraIds.iterator();
                        int index = 1;
                        while (it.hasNext()) {
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        int cameraIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cameraId");
                        int thumbnailUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnailUrl");
                        // LinkedHashMap keeps the ids in the order their first row arrived.
                        thumbnailUrls = new LinkedHashMap<>();
                        while (statement.step()) {
                            String cameraId = statement.getText(cameraIdColumn);
                            // A NULL thumbnailUrl aborts the whole read with IllegalStateException
                            // instead of storing null in the map.
                            if (statement.isNull(thumbnailUrlColumn)) {
                                throw new IllegalStateException("The column(s) of the map value object of type '[@androidx.room.MapColumn] String' are NULL but the map's value type argument expect it to be NON-NULL");
                            }
                            String thumbnailUrl = statement.getText(thumbnailUrlColumn);
                            // A duplicate id keeps its first value. For example, rows (c1, u1)
                            // then (c1, u2) give {c1=u1}.
                            if (!thumbnailUrls.containsKey(cameraId)) {
                                thumbnailUrls.put(cameraId, thumbnailUrl);
                            }
                        }
                    } finally {
                        statement.close();
                    }
                    return thumbnailUrls;
                }
            }
        } catch (Throwable thrown) {
            // Passes the original exception on unwrapped, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the statement without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
