/*
 * Holds the request body for registering a device's push token and whether push notifications are
 * enabled for it.
 */
package com.melnelix.data.impl.remote.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostDeviceRequest(
    @SerialName("device_token")
    val deviceToken: String,
    @SerialName("sns_platform_application_name")
    val snsPlatformApplicationName: String,
    @SerialName("push_notifications_enabled")
    val pushNotificationsEnabled: Boolean
)
