/*
 * Holds one identity provider read from JSON. A missing type falls back to GENERIC_SAML.
 */
package net.rendadex.mobile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityProviderInfo(
    val id: String,
    val type: IdentityProviderType = IdentityProviderType.GENERIC_SAML,
    val displayName: String,
    val clientEmbedLoginUrl: String)
