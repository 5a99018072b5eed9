/*
 * Pairs a resourceName with an eventType; JSON input must supply both as non-null strings.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSearchType(
    val resourceName: String,
    val eventType: String
)
