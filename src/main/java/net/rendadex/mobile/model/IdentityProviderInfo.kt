package net.rendadex.mobile.model

import ib.l_2

@l_2(generateAdapter = true)
data class IdentityProviderInfo(
    val id: String,
    val type: IdentityProviderType = IdentityProviderType.GENERIC_SAML,
    val displayName: String,
    val clientEmbedLoginUrl: String)
