package net.rendadex.mobile.data.database

import app.database.AlertRuleDao
import app.database.CameraThumbnailDao
import app.database.LocalDeviceDao
import app.database.LocationDao
import app.database.LocationQuery
import f5.g_2
import f5.v_2
import kotlin.reflect.KClass
import app.database.internal.Migration1To2
import app.database.internal.MobileDatabaseOpenDelegate

class ApexMobileDatabase_Impl : ApexMobileDatabase() {
  private val databaseHolder: Lazy<LocalDeviceDao> = lazy { LocalDeviceDao_Impl(this) }

  private val tenantDaoHolder: Lazy<LocationQuery> = lazy { TenantDao_Impl(this) }

  private val locationDaoHolder: Lazy<LocationDao> = lazy { LocationDao_Impl(this) }

  private val alertRuleDaoHolder: Lazy<AlertRuleDao> = lazy { AlertRuleDao_Impl(this) }

  private val cameraThumbnailDaoHolder: Lazy<CameraThumbnailDao> = lazy { CameraThumbnailDao_Impl(this) }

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

  override fun d(map: LinkedHashMap<KClass<*>, Any>): List<Migration1To2> {
    val migrations = mutableListOf<Migration1To2>()
    migrations.add(Migration1To2(1, 2))
    return migrations
  }

  override fun e(): g_2 {
    val map = mutableMapOf<KClass<*>, MutableList<KClass<*>>>()
    val map2 = mutableMapOf<KClass<*>, KClass<*>>()
    return g_2(this, map, map2, "local_devices", "tenants", "locations", "alert_rules", "camera_thumbnails")
  }

  override fun f(): v_2 {
    val openHelper = MobileDatabaseOpenDelegate(this)
    return openHelper
  }

  override fun k(): MutableSet<KClass<*>> {
    val set = mutableSetOf<KClass<*>>()
    return set
  }

  override fun m(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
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
}
