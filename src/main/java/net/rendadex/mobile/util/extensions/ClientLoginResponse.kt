/*
 * Data holder with a generated Moshi adapter, where only message may be null.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientLoginResponse(
    val canLogin: Boolean,
    val message: String?,
)
