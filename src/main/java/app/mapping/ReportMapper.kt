package app.mapping

import entities.TenantEntity
import entities.TenantType
import model.Cmo

/**
 * Maps between the tenant model tree and the tenants table rows.
 */
object ReportMapper {
    // The Cmo, its channel partners and their end users, each row naming its parent.
    @JvmStatic
    fun mapCmoToTenants(cmo: Cmo): List<TenantEntity> {
        val tenants = ArrayList<TenantEntity>()
        tenants.add(TenantEntity(cmo.tenantId, cmo.name, TenantType.CMO, cmo.parentTenantId))
        for (partner in cmo.channelPartners.orEmpty()) {
            tenants.add(TenantEntity(partner.tenantId, partner.name, TenantType.CHANNEL_PARTNER, cmo.tenantId))
            for (endUser in partner.endUsers.orEmpty()) {
                tenants.add(TenantEntity(endUser.tenantId, endUser.name, TenantType.END_USER, partner.tenantId))
            }
        }
        return tenants
    }
}
