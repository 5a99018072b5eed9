/*
 * Room tests for ApexMobileDatabase, run with a plain Application so the app's own start-up does
 * not run. Each test builds the database on the file apex_test.db through open, which also keeps
 * it in db so close releases it after the test. column reads the first column of a raw query as
 * text, and run calls suspend functions from Java through runBlocking. The tests cover tenant
 * lineage replacement with its effect on locations, alert rule syncing and lookup, and the version
 * 1 to 2 migration.
 */
package net.rendadex.mobile.data.database;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.dto.AlertRuleDto;
import app.sync.AlertRuleSync;
import app.sync.TenantSync;
import entities.LocationEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import model.AlertRule;
import model.ChannelPartner;
import model.Cmo;
import model.EndUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {
    private ApexMobileDatabase db;

    /**
     * Main-thread queries are allowed because the tests call DAOs straight from the test thread.
     */
    private ApexMobileDatabase open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApexMobileDatabase.class, "apex_test.db")
                .allowMainThreadQueries().build();
        return db;
    }

    @After
    public void close() {
        // db stays null when a test fails before open.
        if (db != null) db.close();
    }

    private List<String> column(String sql) {
        // The query is read-only and runs outside a transaction. getText returns every column
        // value as a string, so counts and flags compare as "0" or "1".
        return DBUtil.performBlocking(db, true, false, connection -> {
            List<String> values = new ArrayList<>();
            try (SQLiteStatement statement = connection.prepare(sql)) {
                while (statement.step()) values.add(statement.getText(0));
            }
            return values;
        });
    }

    /**
     * The lambda receives the continuation and passes it as the suspend function's last argument,
     * which is how Java calls a Kotlin suspend function. runBlocking waits for the result, and its
     * checked InterruptedException becomes an AssertionError.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds one tree: cmo above partner cp, with one end user per id under cp. lineage("eu1",
     * "eu2") therefore yields tenants cmo, cp, eu1 and eu2.
     */
    private static ArrayList<Cmo> lineage(String... endUserIds) {
        ArrayList<EndUser> endUsers = new ArrayList<>();
        for (String id : endUserIds) endUsers.add(new EndUser(id, "User " + id, "cp"));
        ArrayList<ChannelPartner> partners = new ArrayList<>();
        partners.add(new ChannelPartner("cp", "Partner", "cmo", endUsers));
        return new ArrayList<>(Arrays.asList(new Cmo("cmo", "Cmo", null, partners)));
    }

    // The server's lineage replaces the stored one: unlisted tenants go, with their locations.
    @Test
    public void tenantSyncDeletesUnlistedTenantsAndTheirLocations() {
        open();
        TenantSync sync = new TenantSync(db.getTenantDao());
        run((scope, c) -> sync.syncTenants(lineage("eu1", "eu2"), c));
        // Writable and in a transaction; the locations go in through the DAO's upsert adapter, l1
        // under eu1 and l2 under eu2.
        DBUtil.performBlocking(db, false, true, connection -> {
            db.getLocationDao().upsertAdapter.upsert(connection, Arrays.asList(
                    new LocationEntity("l1", null, "Site 1", "eu1", 30, "UTC", ReachabilityStatus.Empty, ArmState.ARMED, 5L),
                    new LocationEntity("l2", null, "Site 2", "eu2", 30, "UTC", ReachabilityStatus.Unknown, ArmState.NONE, null)));
            return Unit.INSTANCE;
        });
        // The new lineage drops eu2; the assertions expect eu2 and its location l2 to be removed.
        run((scope, c) -> sync.syncTenants(lineage("eu1"), c));
        assertEquals(Arrays.asList("cmo", "cp", "eu1"), column("SELECT tenantId FROM tenants ORDER BY tenantId"));
        assertEquals(Arrays.asList("cp"), column("SELECT parentTenantId FROM tenants WHERE tenantId = 'eu1'"));
        assertEquals(Arrays.asList("l1"), column("SELECT id FROM locations"));
    }

    // A synced rule is updated in place and found again by id; an unknown id gives null.
    @Test
    public void alertRuleSyncThenLookupById() {
        open();
        AlertRuleSync sync = new AlertRuleSync(db.getAlertRuleDao());
        run((scope, c) -> sync.syncAlertRules(Arrays.asList(new AlertRuleDto(7, "r1", "Motion", true), new AlertRuleDto(7, "r2", "Line", true)), c));
        // The second sync lists only r1, now disabled. r2 was stored by the first sync, so the
        // null lookup below shows that rules missing from a sync are removed.
        run((scope, c) -> sync.syncAlertRules(Arrays.asList(new AlertRuleDto(7, "r1", "Motion", false)), c));
        assertEquals(new AlertRule("r1", "Motion", false), run((scope, c) -> sync.getAlertRuleById("r1", c)));
        assertNull(run((scope, c) -> sync.getAlertRuleById("r2", c)));
    }

    // A version 1 file is migrated to version 2: parentTenantId added, camera_thumbnails created.
    @Test
    public void migratesVersion1To2() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the same file name as open, so Room finds this hand-built version 1 database when
        // it opens.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("apex_test.db"), null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `local_devices` (`deviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `host` TEXT NOT NULL, `lastResolvedIp` TEXT, `port` INTEGER NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `tenants` (`tenantId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`tenantId`))");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `customId` TEXT, `name` TEXT NOT NULL, `endUserId` TEXT NOT NULL, `rvtSeconds` INTEGER NOT NULL, `timeZone` TEXT NOT NULL, `reachabilityStatus` TEXT NOT NULL, `armState` TEXT NOT NULL, `lastArmedDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`endUserId`) REFERENCES `tenants`(`tenantId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        v1.execSQL("CREATE INDEX IF NOT EXISTS `index_locations_endUserId` ON `locations` (`endUserId`)");
        v1.execSQL("CREATE TABLE IF NOT EXISTS `alert_rules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        v1.execSQL("INSERT INTO tenants (tenantId, name, type) VALUES ('eu1', 'End user 1', 'END_USER')");
        // Sets SQLite's user_version, which Room reads as the file's schema version on open.
        v1.setVersion(1);
        v1.close();

        open();
        // "1" means the migrated row has the new parentTenantId column, set to NULL; querying a
        // missing column would fail instead.
        assertEquals(Arrays.asList("1"), column("SELECT parentTenantId IS NULL FROM tenants WHERE tenantId = 'eu1'"));
        // A count of 0 proves only that the table exists after migration.
        assertEquals(Arrays.asList("0"), column("SELECT count(*) FROM camera_thumbnails"));
    }
}
