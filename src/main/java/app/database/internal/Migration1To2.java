/*
 * Upgrades the schema by adding a nullable parentTenantId column to tenants and creating
 * camera_thumbnails if it is absent. The version pair comes from the constructor arguments.
 */
package app.database.internal;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class Migration1To2 extends Migration {
    @Override
    public final void migrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Unlike the CREATE TABLE below, this statement has no existence guard, so it fails if
        // tenants already has the column.
        SQLite.execSQL(connection, "ALTER TABLE `tenants` ADD COLUMN `parentTenantId` TEXT DEFAULT NULL");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `camera_thumbnails` (`cameraId` TEXT NOT NULL, `thumbnail` BLOB NOT NULL, `thumbnailUrl` TEXT NOT NULL, PRIMARY KEY(`cameraId`))");
    }

    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
