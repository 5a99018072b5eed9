package entities;

/**
 * Kind of a tenants row; stored by name().
 */
public enum TenantType {
   /**
    * Stored by name(), so renaming a constant stops saved rows from reading back.
    */
   CMO,
   CHANNEL_PARTNER,
   END_USER
}
