/*
 * Declares Retrofit calls on the followups paths. They list digital sales rooms, update one
 * through PUT, and share media, each with an Authorization header.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.requests.PostShareMediaRequest
import com.melnelix.data.impl.remote.requests.PutDsrRequest
import com.melnelix.data.impl.remote.responses.PostShareMediaResponse
import com.melnelix.data.impl.remote.responses.dtos.DigitalSalesRoomDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DigitalSalesRoomService {

    /**
     * The guid argument fills the {guid} path segment, and the PutDsrRequest body is sent as the
     * update. The response has no body.
     */
    @PUT("followups/{guid}")
    suspend fun activeInactiveDsr(
        @Header("Authorization") bearerToken: String,
        @Body putDsrRequest: PutDsrRequest,
        @Path("guid") guid: String
    ): NetworkResponse<Unit>

    /**
     * me defaults to 1, so the list request sends me=1 unless a caller overrides it.
     */
    @GET("followups")
    suspend fun getDigitalSalesRooms(
        @Header("Authorization") bearerToken: String,
        @Query("me") me: Int = 1,
    ): NetworkResponse<List<DigitalSalesRoomDto>>
    /**
     * Unlike the other two calls here, this one returns a parsed PostShareMediaResponse body.
     */
    @POST("followups/media")
    suspend fun postShareMedia(
        @Header("Authorization") token: String,
        @Body request: PostShareMediaRequest,
    ): NetworkResponse<PostShareMediaResponse>
}
