package net.rendadex.mobile.util.extensions

import p.g.a.JsonClass

/**
 * Single required Boolean, keyed as content.
 */
@JsonClass(generateAdapter = true)
data class BooleanContent(
    val content: Boolean
)
