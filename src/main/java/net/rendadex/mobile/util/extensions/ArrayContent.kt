package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

/**
 * A container class to support extracting a list of elements from an JSON object that only has
 * a single key with an array as its value.
 */
@JsonClass(generateAdapter = true)
data class ArrayContent<T>(val content: List<T>)
