/*
 * Binds an entity into the INSERT for one of four tables. The kind value picks both the SQL in
 * createQuery and the field layout in bind: 0 is alert_rules, 1 is camera_thumbnails, 2 is
 * local_devices, and any other value is tenants. Room prepares the statement from createQuery and
 * then calls bind once per entity, so each branch of bind must fill the placeholders in the column
 * order of the matching query. The fields lastResolvedIp and parentTenantId bind SQL NULL when
 * they are null.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;
import entities.AlertRuleEntity;
import entities.CameraThumbnailEntity;
import entities.LocalDeviceEntity;
import entities.TenantEntity;
import entities.TenantType;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class InsertStatement extends EntityInsertAdapter {
    /**
     * Set once at construction. The int constructor is given 0 to 2 by the DAOs, and the
     * LocationQuery constructor sets 3.
     */
    public final int kind;

    public InsertStatement(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                AlertRuleEntity alertRuleEntity = (AlertRuleEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(alertRuleEntity, "entity");
                statement.bindText(1, alertRuleEntity.id);
                statement.bindText(2, alertRuleEntity.name);
                // Booleans are stored as 1 or 0.
                statement.bindLong(3, alertRuleEntity.enabled ? 1L : 0L);
                break;
            case 1:
                CameraThumbnailEntity cameraThumbnailEntity = (CameraThumbnailEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(cameraThumbnailEntity, "entity");
                statement.bindText(1, cameraThumbnailEntity.cameraId);
                // The thumbnail bytes go in as a blob at position 2, matching the column order of
                // the query.
                statement.bindBlob(2, cameraThumbnailEntity.thumbnail);
                statement.bindText(3, cameraThumbnailEntity.thumbnailUrl);
                break;
            case 2:
                LocalDeviceEntity localDeviceEntity = (LocalDeviceEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(localDeviceEntity, "entity");
                // A deviceId of 0 is turned into NULL by nullif(?, 0) in the query, so 0 is never
                // written as the id.
                statement.bindLong(1, localDeviceEntity.deviceId);
                statement.bindText(2, localDeviceEntity.name);
                statement.bindText(3, localDeviceEntity.host);
                String lastResolvedIp = localDeviceEntity.lastResolvedIp;
                if (lastResolvedIp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, lastResolvedIp);
                }
                statement.bindLong(5, localDeviceEntity.port);
                statement.bindText(6, localDeviceEntity.username);
                statement.bindText(7, localDeviceEntity.password);
                break;
            default:
                TenantEntity tenantEntity = (TenantEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(tenantEntity, "entity");
                statement.bindText(1, tenantEntity.tenantId);
                statement.bindText(2, tenantEntity.name);
                TenantType tenantType = tenantEntity.type;
                Intrinsics.checkNotNullParameter(tenantType, "type");
                // The enum is stored by constant name, so renaming a TenantType constant changes
                // the text that new rows get.
                statement.bindText(3, tenantType.name());
                String parentTenantId = tenantEntity.parentTenantId;
                // A missing parent tenant binds SQL NULL at position 4.
                if (parentTenantId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, parentTenantId);
                }
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT INTO `alert_rules` (`id`,`name`,`enabled`) VALUES (?,?,?)";
            case 1:
                return "INSERT INTO `camera_thumbnails` (`cameraId`,`thumbnail`,`thumbnailUrl`) VALUES (?,?,?)";
            case 2:
                return "INSERT INTO `local_devices` (`deviceId`,`name`,`host`,`lastResolvedIp`,`port`,`username`,`password`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT INTO `tenants` (`tenantId`,`name`,`type`,`parentTenantId`) VALUES (?,?,?,?)";
        }
    }

    /**
     * The query argument is not kept. Kind 3 sends bind and createQuery to their default, tenants,
     * branches.
     */
    public InsertStatement(LocationQuery query) {
        super();
        this.kind = 3;
    }
}
