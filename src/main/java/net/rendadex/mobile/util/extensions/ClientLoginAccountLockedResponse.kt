/*
 * Data holder, with a generated Moshi adapter, for userName, locked and lockoutEndTime.
 */
package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientLoginAccountLockedResponse(
    val userName: String,
    val locked: Boolean,
    val lockoutEndTime: Long,
)
