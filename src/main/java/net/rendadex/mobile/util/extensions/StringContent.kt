package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

/*
 * Wraps a response that consists of a single "content" string value.
 * */
@JsonClass(generateAdapter = true)
data class StringContent(
    val content: String,
)
