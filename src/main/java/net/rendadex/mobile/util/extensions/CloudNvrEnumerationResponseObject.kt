/*
 * Holds an id, a name, a list of permission tags and rvtSeconds, all non-null and without
 * defaults.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CloudNvrEnumerationResponseObject(
    override val id: String,
    override val name: String,
    val permissionTags: List<String>,
    val rvtSeconds: Int
): NamedItem
