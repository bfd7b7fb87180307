/*
 * Declares the older collections endpoint under the 2/ path prefix. It authenticates with an
 * access_token query parameter instead of an Authorization header.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetCollectionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CollectionLegacyService {
    @GET("2/agendas/list.json")
    suspend fun getCollections(
        @Query("access_token") accessToken: String
    ): NetworkResponse<GetCollectionsResponse>
}
