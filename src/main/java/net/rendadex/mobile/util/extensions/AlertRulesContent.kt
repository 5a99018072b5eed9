package net.rendadex.mobile.util.extensions

import com.squareup.moshi.JsonClass

/**
 * Wrapper for the rule list; the alertRules key must be present.
 */
@JsonClass(generateAdapter = true)
data class AlertRulesContent(
    val alertRules: List<AlertRuleEnumerationResponseObject>
)
