/*
 * Implements EnumerationItem with a required id and name; itemId simply returns id.
 */
package net.rendadex.mobile.util.extensions

import app.common.data.api.model.EnumerationItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericEnumerationApiResponseObject(
    val id: String,
    override val name: String
) : EnumerationItem {
    override fun itemId(): String = id
}
