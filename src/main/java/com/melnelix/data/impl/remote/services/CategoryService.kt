/*
 * Declares a Retrofit call that fetches categories for a content group. Authorization goes in a
 * header, and language settings go in query parameters.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetCategoriesResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CategoryService {
    /**
     * language and media_languages default to en, and group_only defaults to the string 1. All
     * three are always sent because none of them is nullable.
     */
    @GET("categories/list")
    suspend fun getCategories(
        @Header("Authorization")
        authHeader: String,
        @Query("group_id")
        contentGroupId: Int,
        @Query("language")
        language: String = "en",
        @Query("media_languages")
        mediaLanguages: String = "en",
        @Query("group_only")
        groupOnly: String = "1"
    ) : NetworkResponse<GetCategoriesResponse>
}
