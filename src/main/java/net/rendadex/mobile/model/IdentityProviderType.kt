/*
 * Names the identity provider kinds, kept from renaming so their JSON names still match.
 */
package net.rendadex.mobile.model

import androidx.annotation.Keep

@Keep
enum class IdentityProviderType {
    DEFAULT_SP,
    OKTA_SAML2_MD,
    ADFS2_SAML2_MD,
    GENERIC_SAML
}
