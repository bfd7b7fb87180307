/*
 * Declares one authorized Retrofit call that lists tags for a group.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.GetTagsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TagService {
    /**
     * Omitting group sends group=1, and the body decodes as a list of GetTagsResponse entries.
     */
    @GET("tags")
    suspend fun getTags(
        @Header("Authorization") authorization: String,
        @Query("group") group: Int = 1
    ): NetworkResponse<List<GetTagsResponse>>
}
