package app.mapping

import app.connect.Site
import entities.LocationEntity
import entities.TenantEntity
import entities.TenantType
import model.ChannelPartner
import model.Cmo
import model.EndUser
import model.NamedTenant

/**
 * Maps between the tenant model tree and the tenants table rows.
 */
object ReportMapper {
    /** A stored location as a Site (lastArmedDate is the site's lastSeen). */
    @JvmStatic
    fun toSite(entity: LocationEntity): Site = Site(
        entity.id, entity.customId, entity.name, entity.endUserId, entity.rvtSeconds, entity.timeZone,
        entity.reachabilityStatus, entity.armState, entity.lastArmedDate,
    )

    // The Cmo, its channel partners and their end users, each row naming its parent.
    @JvmStatic
    fun mapCmoToTenants(cmo: Cmo): List<TenantEntity> {
        // Parents are added before their children, so the Cmo row always comes first.
        val tenants = ArrayList<TenantEntity>()
        // Only the Cmo keeps its own parentTenantId. Partners point at the Cmo and end users at
        // their partner.
        tenants.add(TenantEntity(cmo.tenantId, cmo.name, TenantType.CMO, cmo.parentTenantId))
        // A null list adds no rows.
        for (partner in cmo.channelPartners.orEmpty()) {
            tenants.add(TenantEntity(partner.tenantId, partner.name, TenantType.CHANNEL_PARTNER, cmo.tenantId))
            for (endUser in partner.endUsers.orEmpty()) {
                tenants.add(TenantEntity(endUser.tenantId, endUser.name, TenantType.END_USER, partner.tenantId))
            }
        }
        return tenants
    }

    /** The tenant followed by all tenants under it, depth first. */
    @JvmStatic
    fun flatten(tenant: NamedTenant): List<NamedTenant> = listOf(tenant) + when (tenant) {
        is Cmo -> tenant.channelPartners.orEmpty().flatMap { flatten(it) }
        is ChannelPartner -> tenant.endUsers.orEmpty().flatMap { flatten(it) }
        else -> emptyList()
    }

    /** The tenants under [parentId] (the roots for null), built from the rows grouped by parent id. */
    @JvmStatic
    fun buildTree(grouped: Map<String?, List<TenantEntity>>, parentId: String?): List<NamedTenant> =
        grouped[parentId].orEmpty().map { entity ->
            when (entity.type) {
                // Under a Cmo only ChannelPartner children are kept, and under a partner only
                // EndUser. Rows of another type under that parent are dropped. Any other type
                // becomes an EndUser leaf and its children are not looked up.
                TenantType.CMO -> Cmo(entity.tenantId, entity.name, entity.parentTenantId, ArrayList(buildTree(grouped, entity.tenantId).filterIsInstance<ChannelPartner>()))
                TenantType.CHANNEL_PARTNER -> ChannelPartner(entity.tenantId, entity.name, entity.parentTenantId, ArrayList(buildTree(grouped, entity.tenantId).filterIsInstance<EndUser>()))
                else -> EndUser(entity.tenantId, entity.name, entity.parentTenantId)
            }
        }
}
