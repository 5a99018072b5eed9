/*
 * One alert rule with an id, a name and an enabled flag; id and name are exposed through
 * NamedItem.
 */
package net.rendadex.mobile.util.extensions

import b.a.a.j.s.NamedItem
import p.g.a.JsonClass

@JsonClass(generateAdapter = true)
data class AlertRuleEnumerationResponseObject(
    override val id: String,
    override val name: String,
    val enabled: Boolean
): NamedItem
