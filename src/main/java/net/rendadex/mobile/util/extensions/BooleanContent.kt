/*
 * Wraps a single required boolean stored under the content key.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BooleanContent(
    val content: Boolean
)
