/*
 * Declares one authorized Retrofit call that lists media filtered by content group ids and
 * language codes.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.MediaDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface MediaService {
    /**
     * Retrofit repeats a list query once per element, so ids [3, 7] become
     * group_ids=3&group_ids=7.
     */
    @GET("media/list")
    suspend fun getMedias(
        @Header("Authorization") bearerToken: String,
        @Query("group_ids") contentGroupIds: List<Int>,
        @Query("language") languages: List<String>,
    ): NetworkResponse<List<MediaDto>>
}
