/*
 * Wraps the branding version number as a JSON object with a single numeric version field.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingVersion(val version: Long)
