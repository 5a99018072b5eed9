package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

/**
 * A response whose single "content" key holds the value, e.g. `{"content": {...}}`.
 */
@JsonClass(generateAdapter = true)
data class GenericContent<T>(val content: T)
