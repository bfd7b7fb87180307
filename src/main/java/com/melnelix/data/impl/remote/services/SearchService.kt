/*
 * Declares one authorized Retrofit call that fetches suggestions for a search query.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.QuerySuggestionsDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SearchService {
    /**
     * A null contentGroupId leaves group_id out of the URL, and because query follows a defaulted
     * parameter, callers pass it by name.
     */
    @GET("search/suggest")
    suspend fun getQuerySuggestions(
        @Header("Authorization") bearerToken: String,
        @Query("group_id") contentGroupId: Int? = null,
        @Query("q") query: String
    ): NetworkResponse<QuerySuggestionsDto>
}
