/*
 * Binds an entity into the UPDATE for one of four tables, chosen by kind the same way as the
 * insert statements: 0 is alert_rules, 1 is camera_thumbnails, 2 is local_devices, and any other
 * value is tenants. Every query sets each column, key included, and matches the row by its key in
 * a final placeholder, so bind writes the key twice, first and last. The upsert adapters pair each
 * of these with the insert of the same kind.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;
import entities.AlertRuleEntity;
import entities.CameraThumbnailEntity;
import entities.LocalDeviceEntity;
import entities.TenantEntity;
import entities.TenantType;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UpdateStatement extends EntityDeleteOrUpdateAdapter {
    /**
     * Picks the table in both bind and createQuery. The LocationQuery constructor sets 3, which
     * falls to the tenants branch.
     */
    public final int kind;

    public UpdateStatement(int kind) {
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
                // Bound at position 1 as the new id and at position 4 as the WHERE key, so an
                // alert rule keeps its id.
                String id = alertRuleEntity.id;
                statement.bindText(1, id);
                statement.bindText(2, alertRuleEntity.name);
                statement.bindLong(3, alertRuleEntity.enabled ? 1L : 0L);
                statement.bindText(4, id);
                break;
            case 1:
                CameraThumbnailEntity cameraThumbnailEntity = (CameraThumbnailEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(cameraThumbnailEntity, "entity");
                String cameraId = cameraThumbnailEntity.cameraId;
                statement.bindText(1, cameraId);
                statement.bindBlob(2, cameraThumbnailEntity.thumbnail);
                statement.bindText(3, cameraThumbnailEntity.thumbnailUrl);
                statement.bindText(4, cameraId);
                break;
            case 2:
                LocalDeviceEntity localDeviceEntity = (LocalDeviceEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(localDeviceEntity, "entity");
                // Bound as is, unlike the insert, which turns 0 into NULL through nullif. Here a
                // deviceId of 0 only matches a row whose key is 0.
                long deviceId = localDeviceEntity.deviceId;
                statement.bindLong(1, deviceId);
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
                statement.bindLong(8, deviceId);
                break;
            default:
                TenantEntity tenantEntity = (TenantEntity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(tenantEntity, "entity");
                String tenantId = tenantEntity.tenantId;
                statement.bindText(1, tenantId);
                statement.bindText(2, tenantEntity.name);
                TenantType tenantType = tenantEntity.type;
                Intrinsics.checkNotNullParameter(tenantType, "type");
                // Stored by enum name, the same text the insert writes.
                statement.bindText(3, tenantType.name());
                String parentTenantId = tenantEntity.parentTenantId;
                if (parentTenantId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, parentTenantId);
                }
                // The fifth placeholder is the WHERE key, so a tenantId with no row updates
                // nothing.
                statement.bindText(5, tenantId);
                break;
        }
    }

    /**
     * The placeholder counts per kind are 4, 4, 8 and 5, each matching the positions that bind
     * fills.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE `alert_rules` SET `id` = ?,`name` = ?,`enabled` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE `camera_thumbnails` SET `cameraId` = ?,`thumbnail` = ?,`thumbnailUrl` = ? WHERE `cameraId` = ?";
            case 2:
                return "UPDATE `local_devices` SET `deviceId` = ?,`name` = ?,`host` = ?,`lastResolvedIp` = ?,`port` = ?,`username` = ?,`password` = ? WHERE `deviceId` = ?";
            default:
                return "UPDATE `tenants` SET `tenantId` = ?,`name` = ?,`type` = ?,`parentTenantId` = ? WHERE `tenantId` = ?";
        }
    }

    /**
     * The query argument is not kept. Kind 3 selects the tenants branches.
     */
    public UpdateStatement(LocationQuery query) {
        super();
        this.kind = 3;
    }
}
