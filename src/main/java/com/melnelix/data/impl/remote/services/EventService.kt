/*
 * Declares one call that posts events with an Authorization header.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface EventService {

    /**
     * Events are sent as repeated events query parameters, not in a body. The default empty list
     * adds none.
     */
    @POST("events")
    suspend fun postEvents(
        @Header("Authorization") authorization: String,
        @Query("events") events: List<PostEvent> = emptyList()
    ): NetworkResponse<Unit>
}
