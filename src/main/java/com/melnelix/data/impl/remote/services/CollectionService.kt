/*
 * Declares Retrofit calls that list, create and edit collections on the agendas paths. Each call
 * is authorized by a token sent in the Authorization header.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.requests.PostCollectionRequest
import com.melnelix.data.impl.remote.responses.GetCollectionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CollectionService {

    /**
     * group_id is nullable and defaults to null, and Retrofit leaves a null query value out of the
     * URL entirely.
     */
    @GET("agendas/list")
    suspend fun getCollections(
        @Header("Authorization") token: String,
        @Query("group_id") clientId: Int? = null,
    ): NetworkResponse<GetCollectionsResponse>

    /**
     * Create and edit send the same request body type and differ only in verb, POST versus PUT.
     * Both expect no response body and send supernova=1 by default.
     */
    @POST("agendas")
    suspend fun createCollection(
        @Header("Authorization") token: String,
        @Body postCollectionRequest: PostCollectionRequest,
        @Query("supernova") supernova: Int = 1
    ): NetworkResponse<Unit>

    @PUT("agendas")
    suspend fun editCollection(
        @Header("Authorization") token: String,
        @Body postCollectionRequest: PostCollectionRequest,
        @Query("supernova") supernova: Int = 1
    ): NetworkResponse<Unit>
}
