/*
 * Carries a tenant's branding settings; every field has a default, so any key may be missing from
 * the JSON, and @Json maps the android-prefixed JSON keys onto shorter property names.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingInfoResponse(
    val tenantId: String = "",
    val version: BrandingVersion? = null,
    val webServicesName: String = "",
    @Json(name = "androidSplashBackgroundColor")
    val splashBackgroundColor: String = "",
    @Json(name = "androidLoginBackgroundColor")
    val loginBackgroundColor: String = "",
    @Json(name = "androidLoginButtonColor")
    val loginButtonColor: String = "",
    @Json(name = "androidLoginButtonTextColor")
    val loginButtonTextColor: String = ""
)
