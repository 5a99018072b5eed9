package net.rendadex.mobile.data.database

import app.database.AlertRuleDao
import app.database.CameraThumbnailDao
import app.database.LocalDeviceDao
import app.database.LocationDao
import app.database.LocationQuery
import f5.t_2

abstract class ApexMobileDatabase : t_2() {

    abstract fun getDatabase(): LocalDeviceDao
    abstract fun getTenantDao(): LocationQuery
    abstract fun getLocationDao(): LocationDao
    abstract fun getAlertRuleDao(): AlertRuleDao
    abstract fun getCameraThumbnailDao(): CameraThumbnailDao
}
