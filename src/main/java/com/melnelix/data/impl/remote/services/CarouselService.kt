/*
 * Declares a Retrofit call that lists carousels for a content group. The Authorization header
 * value built by the caller is sent unchanged.
 */
package com.melnelix.data.impl.remote.services

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.responses.dtos.CarouselDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CarouselService {
    /**
     * all defaults to 1, so the query always sends all=1 unless a caller overrides it.
     */
    @GET("carousel")
    suspend fun getCarousels(
        @Header("Authorization")
        authorization: String,
        @Query("group_id")
        groupId: Int,
        @Query("all")
        all: Int = 1
    ): NetworkResponse<List<CarouselDto>>
}
