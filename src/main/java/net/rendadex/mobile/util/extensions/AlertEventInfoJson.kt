/*
 * One alert event's fields; only cameraUniqueId is nullable and defaults to null.
 */
package net.rendadex.mobile.util.extensions

import p.g.a.JsonClass

@JsonClass(generateAdapter = true)
data class AlertEventInfoJson(
    val cameraUniqueId: String? = null,
    val timeMicros: Long,
    val deviceId: String,
    val tenantId: String
)
