/*
 * Declares Retrofit calls that list notifications and mark one notification as viewed, each
 * authorized by the header value the caller passes.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.NotificationDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationService {
    @GET("notifications/list")
    suspend fun getNotifications(@Header("Authorization") authorization: String): NetworkResponse<List<NotificationDto>>

    /**
     * Sends a PUT with no request body, and notificationId fills the {notification_id} path
     * segment.
     */
    @PUT("notifications/{notification_id}/view")
    suspend fun markNotificationViewed(
        @Header("Authorization") token: String,
        @Path("notification_id") notificationId: Int
    ): NetworkResponse<Unit>
}
