/*
 * Tells Room how to create, open, migrate and check a version-2 SQLite schema of five tables:
 * local_devices, tenants, locations, alert_rules and camera_thumbnails. createAllTables builds
 * them and stores an identity hash in room_master_table, and dropAllTables removes the five
 * tables. onPreMigrate clears FTS sync triggers before migrations, and onOpen turns on foreign
 * keys and starts the database's invalidation tracker. onValidateSchema compares each live table
 * with an expected TableInfo and stops at the first mismatch. Each table is therefore described
 * twice, as SQL and as TableInfo, and a schema change must keep both in step with the migrations.
 */
package app.database.internal;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import kotlin.collections.CollectionsKt;

import net.rendadex.mobile.data.database.ApexMobileDatabase_Impl;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class MobileDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Used only in onOpen, where its invalidation tracker is started on each open connection.
     */
    public final ApexMobileDatabase_Impl database;

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Runs before any migration step, so migrations alter tables without Room's FTS sync
        // triggers in place.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    public MobileDatabaseOpenDelegate(ApexMobileDatabase_Impl database) {
        // Passes schema version 2 and two hash strings. The first is the same string
        // createAllTables stores under id 42, so keep the two identical when the schema changes.
        super(2, "3a25a36d9d4bc3d58cf68069dfe1af23", "a8628ff047c7452b9bc44180aefc8baa");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // deviceId is an AUTOINCREMENT key, so each inserted row gets a fresh id. lastResolvedIp
        // is the only nullable column here.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `local_devices` (`deviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `lastResolvedIp` TEXT, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL)");
        // parentTenantId is nullable TEXT, the same column Migration1To2 adds to databases that
        // started at version 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tenants` (`tenantId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `parentTenantId` TEXT, PRIMARY KEY(`tenantId`))");
        // Once foreign keys are on (see onOpen), each location must name an existing tenant
        // through endUserId. Deleting that tenant deletes its locations, and NO ACTION makes
        // SQLite refuse an update to a tenantId that locations still reference.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `customId` TEXT, `name` TEXT NOT NULL, `endUserId` TEXT NOT NULL, `rvtSeconds` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `reachabilityStatus` TEXT NOT NULL, `armState` TEXT NOT NULL, `lastArmedDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`endUserId`) REFERENCES `tenants`(`tenantId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // onValidateSchema expects this index under exactly this name, non-unique and ascending on
        // endUserId.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_locations_endUserId` ON `locations` (`endUserId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `alert_rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `camera_thumbnails` (`cameraId` TEXT NOT NULL, `thumbnail` BLOB NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`cameraId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE leaves a single identity row even if creation
        // runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a25a36d9d4bc3d58cf68069dfe1af23')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the five entity tables are dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `local_devices`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tenants`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `locations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `alert_rules`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `camera_thumbnails`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // No extra work follows creation; all setup happens in createAllTables and onOpen.
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // SQLite leaves foreign key enforcement off on each new connection by default. Without
        // this line, the cascade and reference checks on locations would not apply.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Called on every open, not only the first.
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        Map localDevicesColumns = new LinkedHashMap<>();
        // Column arguments are name, type, not-null flag, primary-key position (1 for the single
        // key column, 0 for the rest), default value and a created-from value. The same pattern
        // repeats for every table below.
        localDevicesColumns.put("deviceId", new Column("deviceId", "INTEGER", true, 1, null, 1));
        localDevicesColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        localDevicesColumns.put("host", new Column("host", "TEXT", true, 0, null, 1));
        localDevicesColumns.put("lastResolvedIp", new Column("lastResolvedIp", "TEXT", false, 0, null, 1));
        localDevicesColumns.put("port", new Column("port", "INTEGER", true, 0, null, 1));
        localDevicesColumns.put("username", new Column("username", "TEXT", true, 0, null, 1));
        localDevicesColumns.put("password", new Column("password", "TEXT", true, 0, null, 1));
        LinkedHashSet localDevicesForeignKeys = new LinkedHashSet<>();
        LinkedHashSet localDevicesIndices = new LinkedHashSet<>();
        TableInfo tableInfo = new TableInfo("local_devices", localDevicesColumns, localDevicesForeignKeys, localDevicesIndices);
        // TableInfo.read inspects the live table through the connection. Equality compares
        // columns, foreign keys and indices, so a missing column, changed nullability or renamed
        // index fails here.
        TableInfo foundLocalDevices = TableInfo.read(connection, "local_devices");
        if (!tableInfo.equals(foundLocalDevices)) {
            // The message names the entity class and prints both descriptions. The early return
            // means tables after a failing one are not checked.
            return new ValidationResult(false, "local_devices(net.rendadex.mobile.data.database.model.LocalDeviceEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + foundLocalDevices);
        }
        Map tenantsColumns = new LinkedHashMap<>();
        tenantsColumns.put("tenantId", new Column("tenantId", "TEXT", true, 1, null, 1));
        tenantsColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        tenantsColumns.put("type", new Column("type", "TEXT", true, 0, null, 1));
        // Both createAllTables and Migration1To2 give this column as nullable TEXT, which is what
        // this entry requires.
        tenantsColumns.put("parentTenantId", new Column("parentTenantId", "TEXT", false, 0, null, 1));
        LinkedHashSet tenantsForeignKeys = new LinkedHashSet<>();
        LinkedHashSet tenantsIndices = new LinkedHashSet<>();
        TableInfo tableInfo2 = new TableInfo("tenants", tenantsColumns, tenantsForeignKeys, tenantsIndices);
        TableInfo foundTenants = TableInfo.read(connection, "tenants");
        if (!tableInfo2.equals(foundTenants)) {
            return new ValidationResult(false, "tenants(net.rendadex.mobile.data.database.model.TenantEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTenants);
        }
        Map locationsColumns = new LinkedHashMap<>();
        locationsColumns.put("id", new Column("id", "TEXT", true, 1, null, 1));
        locationsColumns.put("customId", new Column("customId", "TEXT", false, 0, null, 1));
        locationsColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        locationsColumns.put("endUserId", new Column("endUserId", "TEXT", true, 0, null, 1));
        locationsColumns.put("rvtSeconds", new Column("rvtSeconds", "INTEGER", true, 0, null, 1));
        locationsColumns.put("timeZone", new Column("timeZone", "TEXT", true, 0, null, 1));
        locationsColumns.put("reachabilityStatus", new Column("reachabilityStatus", "TEXT", true, 0, null, 1));
        locationsColumns.put("armState", new Column("armState", "TEXT", true, 0, null, 1));
        locationsColumns.put("lastArmedDate", new Column("lastArmedDate", "INTEGER", false, 0, null, 1));
        LinkedHashSet locationsForeignKeys = new LinkedHashSet<>();
        // Arguments are the referenced table, the on-delete action, the on-update action, the
        // child columns and the parent columns, mirroring the FOREIGN KEY clause in
        // createAllTables.
        locationsForeignKeys.add(new ForeignKey("tenants", "CASCADE", "NO ACTION", CollectionsKt.listOf("endUserId"), CollectionsKt.listOf("tenantId")));
        LinkedHashSet locationsIndices = new LinkedHashSet<>();
        // One order per indexed column; "ASC" matches the CREATE INDEX statement, which gives no
        // order.
        locationsIndices.add(new Index("index_locations_endUserId", false, CollectionsKt.listOf("endUserId"), CollectionsKt.listOf("ASC")));
        TableInfo tableInfo3 = new TableInfo("locations", locationsColumns, locationsForeignKeys, locationsIndices);
        TableInfo foundLocations = TableInfo.read(connection, "locations");
        if (!tableInfo3.equals(foundLocations)) {
            return new ValidationResult(false, "locations(net.rendadex.mobile.data.database.model.LocationEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundLocations);
        }
        Map alertRulesColumns = new LinkedHashMap<>();
        alertRulesColumns.put("id", new Column("id", "TEXT", true, 1, null, 1));
        alertRulesColumns.put("name", new Column("name", "TEXT", true, 0, null, 1));
        // enabled must be a non-null INTEGER.
        alertRulesColumns.put("enabled", new Column("enabled", "INTEGER", true, 0, null, 1));
        LinkedHashSet alertRulesForeignKeys = new LinkedHashSet<>();
        LinkedHashSet alertRulesIndices = new LinkedHashSet<>();
        TableInfo tableInfo4 = new TableInfo("alert_rules", alertRulesColumns, alertRulesForeignKeys, alertRulesIndices);
        TableInfo foundAlertRules = TableInfo.read(connection, "alert_rules");
        if (!tableInfo4.equals(foundAlertRules)) {
            return new ValidationResult(false, "alert_rules(net.rendadex.mobile.data.database.model.AlertRuleEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundAlertRules);
        }
        Map thumbnailsColumns = new LinkedHashMap<>();
        thumbnailsColumns.put("cameraId", new Column("cameraId", "TEXT", true, 1, null, 1));
        // cameraId is the primary key, so each camera has at most one row holding a non-null BLOB.
        thumbnailsColumns.put("thumbnail", new Column("thumbnail", "BLOB", true, 0, null, 1));
        thumbnailsColumns.put("thumbnailUrl", new Column("thumbnailUrl", "TEXT", true, 0, null, 1));
        LinkedHashSet thumbnailsForeignKeys = new LinkedHashSet<>();
        LinkedHashSet thumbnailsIndices = new LinkedHashSet<>();
        TableInfo tableInfo5 = new TableInfo("camera_thumbnails", thumbnailsColumns, thumbnailsForeignKeys, thumbnailsIndices);
        TableInfo foundThumbnails = TableInfo.read(connection, "camera_thumbnails");
        if (!tableInfo5.equals(foundThumbnails)) {
            return new ValidationResult(false, "camera_thumbnails(net.rendadex.mobile.data.database.model.CameraThumbnailEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundThumbnails);
        }
        // Reached only when all five tables matched.
        return new ValidationResult(true, null);
    }
}
