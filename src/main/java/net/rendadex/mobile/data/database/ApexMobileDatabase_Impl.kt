/*
 * Implements the database by creating each DAO lazily on first request and reusing it afterwards.
 * The invalidation tracker and clearAllTables both work on the same five table names. It also
 * supplies the single auto-migration from version 1 to 2, and the open delegate that opens the
 * connection.
 */
package net.rendadex.mobile.data.database

import app.database.AlertRuleDao
import app.database.CameraThumbnailDao
import app.database.LocalDeviceDao
import app.database.LocationDao
import app.database.LocationQuery
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.database.internal.Migration1To2
import app.database.internal.MobileDatabaseOpenDelegate

class ApexMobileDatabase_Impl : ApexMobileDatabase() {
  /**
   * Lazy's default synchronized mode means concurrent first calls still build only one
   * LocalDeviceDao for each database instance. The other four holders work the same way.
   */
  private val databaseHolder: Lazy<LocalDeviceDao> = lazy { LocalDeviceDao(this) }

  private val tenantDaoHolder: Lazy<LocationQuery> = lazy { LocationQuery(this) }

  private val locationDaoHolder: Lazy<LocationDao> = lazy { LocationDao(this) }

  private val alertRuleDaoHolder: Lazy<AlertRuleDao> = lazy { AlertRuleDao(this) }

  private val cameraThumbnailDaoHolder: Lazy<CameraThumbnailDao> = lazy { CameraThumbnailDao(this) }

  override fun getDatabase(): LocalDeviceDao =
      databaseHolder.value

  override fun getTenantDao(): LocationQuery =
      tenantDaoHolder.value

  override fun getLocationDao(): LocationDao =
      locationDaoHolder.value

  override fun getAlertRuleDao(): AlertRuleDao =
      alertRuleDaoHolder.value

  override fun getCameraThumbnailDao(): CameraThumbnailDao =
      cameraThumbnailDaoHolder.value

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val migrations = mutableListOf<Migration>()
    // This is the only migration returned, so a database at version 1 is taken to version 2. The
    // spec map goes unused because no spec classes are required.
    migrations.add(Migration1To2(1, 2))
    return migrations
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val map = mutableMapOf<String, String>()
    val map2 = mutableMapOf<String, Set<String>>()
    // Both maps are empty, so no extra table or view mappings are registered, and observers see
    // changes only to these five named tables.
    return InvalidationTracker(this, map, map2, "local_devices", "tenants", "locations", "alert_rules", "camera_thumbnails")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val openHelper = MobileDatabaseOpenDelegate(this)
    return openHelper
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val set = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return set
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // Every DAO maps to an empty list, so none of them needs a type converter class.
    map.put(LocalDeviceDao::class,
        emptyList())
    map.put(LocationQuery::class,
        emptyList())
    map.put(LocationDao::class, emptyList())
    map.put(AlertRuleDao::class,
        emptyList())
    map.put(CameraThumbnailDao::class,
        emptyList())
    return map
  }

  override fun clearAllTables() {
    super.performClear(true, "local_devices", "tenants", "locations", "alert_rules", "camera_thumbnails")
  }

  // Lets the open delegate (another package) start the tracker, as the generated code does.
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
