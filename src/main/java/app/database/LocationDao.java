/*
 * Gives the locations table an upsert adapter whose insert and update statements are built with
 * this DAO. It also converts ReachabilityStatus values to and from the text stored in the
 * reachabilityStatus column. Both statements call reachabilityStatusToString when binding.
 */
package app.database;

import kotlin.NoWhenBranchMatchedException;

import app.connect.ReachabilityStatus;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class LocationDao {
    public final RoomDatabase database;
    public final EntityUpsertAdapter upsertAdapter;

    public LocationDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter(new LocationInsertStatement(this), new LocationUpdateStatement(this));
    }

    /**
     * Accepts only the exact stored names. Any other string throws IllegalArgumentException, and a
     * null string makes the switch throw NullPointerException.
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
     * Chooses the text by ordinal, so it relies on ReachabilityStatus declaring
     * AllDevicesReachable, SomeDevicesReachable, NoDevicesReachable, Empty, Archived and Unknown
     * in that order. Reordering the constants would store the wrong names. The locationDao
     * argument is not read.
     */
    public static final String reachabilityStatusToString(LocationDao locationDao, ReachabilityStatus status) {
        switch (status.ordinal()) {
            case 0:
                return "AllDevicesReachable";
            case 1:
                return "SomeDevicesReachable";
            case 2:
                return "NoDevicesReachable";
            case 3:
                return "Empty";
            case 4:
                return "Archived";
            case 5:
                return "Unknown";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
