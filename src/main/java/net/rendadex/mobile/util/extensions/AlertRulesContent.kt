/*
 * Wraps the list of alert rules carried under the alertRules key.
 */
package net.rendadex.mobile.util.extensions

import p.g.a.JsonClass

@JsonClass(generateAdapter = true)
data class AlertRulesContent(
    val alertRules: List<AlertRuleEnumerationResponseObject>
)
