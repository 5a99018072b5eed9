/*
 * Maps the permission strings VIDEO_LIVE, VIDEO_SEARCH and PTZ to enum constants. Adapter converts
 * such a JSON string through a map built once from each constant's value.
 */
package net.rendadex.mobile.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserPermissions(private val value: String)
{
    UserPermissionsLive("VIDEO_LIVE"),
    UserPermissionsSearch("VIDEO_SEARCH"),
    UserPermissionsPtz("PTZ");

    class Adapter {
        @FromJson
        fun fromJson(json: String): UserPermissions? = try
        {
            // The lookup is exact and case-sensitive, so an unknown string such as "ptz" yields
            // null.
            getValueMap()[json]
        } catch (e: IllegalArgumentException)
        {
            null
        }
    }
    companion object
    {
        private val map = UserPermissions.values().associateBy(UserPermissions::value)
        fun getValueMap(): Map<String, UserPermissions>
        {
            return map
        }
    }
}
