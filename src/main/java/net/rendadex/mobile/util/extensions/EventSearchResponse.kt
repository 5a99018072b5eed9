/*
 * Holds a SearchEvent list with the truncated flag and truncatedTime, all required when Moshi
 * reads it.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass
import net.rendadex.mobile.model.SearchEvent

@JsonClass(generateAdapter = true)
data class EventSearchResponse(
    val content: List<SearchEvent>,
    val truncated: Boolean,
    val truncatedTime: Long
)
