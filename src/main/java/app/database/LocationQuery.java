/*
 * Loads location rows into caller-supplied lists keyed by endUserId, and holds an upsert adapter
 * built from the kind-3 insert and update statements. loadLocationsInto reads the nine columns of
 * each row whose endUserId maps to a list, builds a LocationEntity and appends it to that list.
 * Maps with more than 999 keys are split into batches that recurse back into the same method.
 * Unknown armState text falls back to ArmState.NONE, while unknown reachability text throws.
 */
package app.database;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import androidx.room.EntityUpsertAdapter;
import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import entities.LocationEntity;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.Set;

public final class LocationQuery {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public LocationQuery(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new InsertStatement(this), new UpdateStatement(this));
    }

    /**
     * Same mapping as LocationDao.parseReachabilityStatus: only exact names are accepted, and
     * anything else throws IllegalArgumentException.
     */
    public static ReachabilityStatus parseReachabilityStatus(String str) {
        switch (str) {
            case "Archived":
                return ReachabilityStatus.Archived;
            case "AllDevicesReachable":
                return ReachabilityStatus.AllDevicesReachable;
            case "SomeDevicesReachable":
                return ReachabilityStatus.SomeDevicesReachable;
            case "NoDevicesReachable":
                return ReachabilityStatus.NoDevicesReachable;
            case "Empty":
                return ReachabilityStatus.Empty;
            case "Unknown":
                return ReachabilityStatus.Unknown;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + str);
        }
    }

    /**
     * Each map value must be a List that accepts add. Rows are appended to those lists in place,
     * and nothing is returned.
     */
    public final void loadLocationsInto(SQLiteConnection connection, ArrayMap endUserIdToLocationsMap) throws Exception {
        Set keySet = endUserIdToLocationsMap.keySet();
        // An empty map runs no query.
        if (!keySet.isEmpty()) {
            // A limit of 999 keeps each query within SQLite's traditional default of 999 bound
            // parameters.
            if (endUserIdToLocationsMap.size() <= 999) {
                StringBuilder builder = new StringBuilder("SELECT `id`,`customId`,`name`,`endUserId`,`rvtSeconds`,`timeZone`,`reachabilityStatus`,`armState`,`lastArmedDate` FROM `locations` WHERE `endUserId` IN (");
                // Adds one ? per key, separated by commas, so two keys give IN (?,?).
                StringUtil.appendPlaceholders(builder, keySet.size());
                builder.append(")");
                String string = builder.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                SQLiteStatement statement = connection.prepare(string);
                Iterator keyIterator = keySet.iterator();
                int index = 1;
                while (keyIterator.hasNext()) {
                    statement.bindText(index, (String) keyIterator.next());
                    index++;
                }
                try {
                    Intrinsics.checkNotNullParameter(statement, "stmt");
                    // If the result has no endUserId column, the method returns early, and finally
                    // still closes the statement.
                    int endUserIdColumn = SQLiteStatementUtil.getColumnIndex(statement, "endUserId");
                    if (endUserIdColumn == -1) {
                        return;
                    }
                    while (statement.step()) {
                        // Rows whose endUserId is not a key of the map get a null list and are
                        // skipped.
                        List list = (List) endUserIdToLocationsMap.get(statement.getText(endUserIdColumn));
                        if (list != null) {
                            // Columns are read by position 0 to 8, matching the order in the
                            // SELECT built above.
                            String id = statement.getText(0);
                            String customId = statement.isNull(1) ? null : statement.getText(1);
                            String name = statement.getText(2);
                            String endUserId = statement.getText(3);
                            // Narrowed to int, so stored values outside the int range wrap.
                            int rvtSeconds = (int) statement.getLong(4);
                            String timeZone = statement.getText(5);
                            ReachabilityStatus reachabilityStatus = parseReachabilityStatus(statement.getText(6));
                            String value = statement.getText(7);
                            Intrinsics.checkNotNullParameter(value, "value");
                            ArmState armState;
                            try {
                                armState = ArmState.valueOf(value);
                            } catch (IllegalArgumentException e) {
                                armState = ArmState.NONE;
                            }
                            Long lastArmedDate = statement.isNull(8) ? null : Long.valueOf(statement.getLong(8));
                            list.add(new LocationEntity(id, customId, name, endUserId, rvtSeconds, timeZone, reachabilityStatus, armState, lastArmedDate));
                        }
                    }
                } finally {
                    statement.close();
                }
                return;
            }
            // Larger maps are processed in batches of 999 keys.
            ArrayMap batch = new ArrayMap(999);
            int size = endUserIdToLocationsMap.size();
            int position = 0;
            int batchCount = 0;
            while (position < size) {
                batch.put(endUserIdToLocationsMap.keyAt(position), endUserIdToLocationsMap.valueAt(position));
                position++;
                batchCount++;
                if (batchCount == 999) {
                    loadLocationsInto(connection, batch);
                    // Cleared after each full batch so that the next 999 keys reuse the same map.
                    batch.clear();
                    batchCount = 0;
                }
            }
            // Sends the remaining keys when the total is not a multiple of 999.
            if (batchCount > 0) {
                loadLocationsInto(connection, batch);
            }
        }
    }
}
