package net.rendadex.mobile.data.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.database.ArgsStatementRunner;
import entities.AlertRuleEntity;
import entities.LocationEntity;
import entities.TenantEntity;
import entities.TenantType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    private ApexMobileDatabase db;

    private ApexMobileDatabase open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApexMobileDatabase.class, "apex_test.db")
                .allowMainThreadQueries().build();
        return db;
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    private List<String> column(String sql) {
        return DBUtil.performBlocking(db, true, false, connection -> {
            List<String> values = new ArrayList<>();
            try (SQLiteStatement statement = connection.prepare(sql)) {
                while (statement.step()) values.add(statement.getText(0));
            }
            return values;
        });
    }

    // TenantSync's rule: stale tenant ids are deleted (their locations go with them), the rest upserted.
    @Test
    public void tenantReplaceDeletesUnlistedTenantsAndTheirLocations() {
        open();
        DBUtil.performBlocking(db, false, true, connection -> {
            db.getTenantDao().upsertAdapter.upsert(connection, Arrays.asList(
                    new TenantEntity("cmo", "Cmo", TenantType.CMO, null),
                    new TenantEntity("eu1", "End user 1", TenantType.END_USER, "cmo"),
                    new TenantEntity("eu2", "End user 2", TenantType.END_USER, "cmo")));
            db.getLocationDao().upsertAdapter.upsert(connection, Arrays.asList(
                    new LocationEntity("l1", null, "Site 1", "eu1", 30, "UTC", ReachabilityStatus.Empty, ArmState.ARMED, 5L),
                    new LocationEntity("l2", null, "Site 2", "eu2", 30, "UTC", ReachabilityStatus.Unknown, ArmState.NONE, null)));
            return Unit.INSTANCE;
        });
        DBUtil.performBlocking(db, false, true, new ArgsStatementRunner("DELETE FROM tenants WHERE tenantId in (?)", Arrays.asList("eu2"), 2));
        DBUtil.performBlocking(db, false, true, connection -> {
            db.getTenantDao().upsertAdapter.upsert(connection, new TenantEntity("eu1", "Renamed", TenantType.END_USER, "cmo"));
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("cmo", "eu1"), column("SELECT tenantId FROM tenants ORDER BY tenantId"));
        assertEquals(Arrays.asList("Renamed"), column("SELECT name FROM tenants WHERE tenantId = 'eu1'"));
        assertEquals(Arrays.asList("l1"), column("SELECT id FROM locations"));
    }

    // Upsert of an existing alert rule updates it in place.
    @Test
    public void alertRuleUpsertThenLookupById() {
        open();
        DBUtil.performBlocking(db, false, true, connection -> {
            db.getAlertRuleDao().upsertAdapter.upsert(connection, new AlertRuleEntity("r1", "Motion", true));
            db.getAlertRuleDao().upsertAdapter.upsert(connection, new AlertRuleEntity("r1", "Motion", false));
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("0"), column("SELECT enabled FROM alert_rules WHERE id = 'r1'"));
    }

    // A version 1 file is migrated to version 2: parentTenantId added, camera_thumbnails created.
    @Test
    public void migratesVersion1To2() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("apex_test.db"), null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `local_devices` (`deviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `lastResolvedIp` TEXT, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `tenants` (`tenantId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`tenantId`))");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `customId` TEXT, `name` TEXT NOT NULL, `endUserId` TEXT NOT NULL, `rvtSeconds` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `reachabilityStatus` TEXT NOT NULL, `armState` TEXT NOT NULL, `lastArmedDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`endUserId`) REFERENCES `tenants`(`tenantId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        v1.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_endUserId` ON `locations` (`endUserId`)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `alert_rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("INSERT INTO tenants (tenantId, name, type) VALUES ('eu1', 'End user 1', 'END_USER')");
        v1.setVersion(1);
        v1.close();

        open();
        assertEquals(Arrays.asList("1"), column("SELECT parentTenantId IS NULL FROM tenants WHERE tenantId = 'eu1'"));
        assertEquals(Arrays.asList("0"), column("SELECT count(*) FROM camera_thumbnails"));
    }
}
