/*
 * Declares the Room database as an abstract class whose five abstract getters each hand out one
 * DAO, and a generated subclass supplies their bodies.
 */
package net.rendadex.mobile.data.database

import app.database.AlertRuleDao
import app.database.CameraThumbnailDao
import app.database.LocalDeviceDao
import app.database.LocationDao
import app.database.LocationQuery
import androidx.room.RoomDatabase

abstract class ApexMobileDatabase : RoomDatabase() {

    abstract fun getDatabase(): LocalDeviceDao
    abstract fun getTenantDao(): LocationQuery
    abstract fun getLocationDao(): LocationDao
    abstract fun getAlertRuleDao(): AlertRuleDao
    abstract fun getCameraThumbnailDao(): CameraThumbnailDao
}
